/*
 * Adds a Dagger-injected presenter and an ActivityHelper on top of BaseActivity. onCreate stores
 * the App, runs the base setup and layout, creates the helper, asks the subclass to inject through
 * the shared AppComponent, and then calls initData. releaseResources destroys the presenter and
 * helper before the base class clears its views.
 */
package me.garrevex.man.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import javax.inject.Inject;

import me.garrevex.man.component.AppComponent;
import me.garrevex.man.helper.ActivityHelper;
import me.garrevex.man.mvp.BasePresenter;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {


    @Inject
    protected P presenter;

    protected ActivityHelper helper;

    protected App app;

    protected abstract void injectComponent(AppComponent appComponent);


    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, because fragments restored inside it read activity.app in
        // their own onCreate.
        this.app = ((App) getApplication());
        super.onCreate(savedInstanceState);
        this.helper = new ActivityHelper(this);
        // Injection comes after layout and helper setup and before initData, so the presenter can
        // be used in initData.
        injectComponent(this.app.getAppComponent());
        initData(savedInstanceState);

    }

    @Override
    protected void releaseResources() {
        if (presenter != null) {
            // The presenter is destroyed before super releases views and bindings.
            presenter.onDestroy();
        }
        if (helper != null) {
            helper.release();
        }
        app=null;
        presenter=null;
        super.releaseResources();
    }
}
