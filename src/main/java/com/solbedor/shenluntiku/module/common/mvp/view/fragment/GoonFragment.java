/*
 * Shows a layout with a single button and injects and loads nothing. A button click posts event
 * code 1030 on the shared EventManager, so the subscribers to that code decide what happens next.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.solbedor.shenluntiku.R;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;
import me.garrevex.man.integration.EventManager;

public class GoonFragment extends MvpFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.go_do;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    public static GoonFragment newInstance() {
        GoonFragment fragment = new GoonFragment();
        return fragment;
    }


    @OnClick(R.id.goonBtn)
    public void onGoonClick() {
        EventManager.getInstance().post(1030);
    }
}
