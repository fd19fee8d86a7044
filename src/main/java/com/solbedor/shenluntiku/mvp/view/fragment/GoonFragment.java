package com.solbedor.shenluntiku.mvp.view.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.solbedor.shenluntiku.R;

import me.garrevex.man.base.BaseFragment;
import me.garrevex.man.di.component.AppComponent;
import me.garrevex.man.integration.EventBusManager;

/**
 * Static screen whose only action is a click that posts an event. It injects nothing and loads no
 * data.
 */
public class GoonFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.go_do;
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    public static GoonFragment newInstance() {
        GoonFragment fragment = new GoonFragment();
        return fragment;
    }


    @OnClick(R.id.tv_goon)
    public void onGoonClick() {
        // Posts the bare code 1030, and subscribers must compare against that same value.
        EventBusManager.getInstance().post(1030);
    }
}
