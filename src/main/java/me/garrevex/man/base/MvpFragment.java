/*
 * Fragment counterpart of MvpActivity. In onCreate it injects through the host activity's App, in
 * onViewCreated it creates an ActivityHelper and calls initData once views are bound, and in
 * releaseResources it destroys the presenter and helper before the base cleanup.
 */
package me.garrevex.man.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import javax.inject.Inject;

import me.garrevex.man.component.AppComponent;
import me.garrevex.man.helper.ActivityHelper;
import me.garrevex.man.mvp.BasePresenter;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    @Inject
    protected P presenter;

    /**
     * 代表Activity
     */
    protected MvpActivity activity;

    protected ActivityHelper helper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be an MvpActivity, or this cast throws a ClassCastException.
        activity = (MvpActivity) getActivity();
        // Relies on the host having set app before its super.onCreate, which MvpActivity does.
        injectComponent(activity.app.getAppComponent());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        helper = new ActivityHelper(getActivity());
        // initData runs after super.onViewCreated has bound ButterKnife and registered EventBus,
        // so views and events are ready.
        initData(savedInstanceState);

    }

    @Override
    protected void releaseResources() {
        // Reached from onDestroy, after the view is gone, so the presenter outlives the view while
        // the fragment sits on the back stack.
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (helper != null) {
            helper.release();
        }
        this.presenter = null;
        this.activity = null;
        super.releaseResources();
    }


    protected abstract void injectComponent(AppComponent appComponent);

    protected abstract void initData(Bundle savedInstanceState);
}
