/*
 * A static page inflated from f_assessment_back whose only behaviour is to post event code 1031
 * when goonBtn is tapped. It takes no arguments, injects nothing and does no setup in initData.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.solbedor.shenluntiku.R;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;

public class AssessmentBackFragment extends MvpFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.f_assessment_back;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    public static AssessmentBackFragment newInstance() {
        return new AssessmentBackFragment();
    }

    @OnClick(R.id.goonBtn)
    public void onGoonClick() {
        EventManager.getInstance().post(1031);
    }
}
