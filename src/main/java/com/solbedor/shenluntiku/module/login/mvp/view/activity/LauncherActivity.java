/*
 * Start screen that decides where to go after launch. It closes at once when it is not the task
 * root. Otherwise it may ask for permissions once and then starts a three-second timer. When the
 * timer fires, it opens the main screen if TokenManager reports a login, or GetVerCodeActivity if
 * not, and finishes either way. timerDisposable is kept so releaseResources can cancel a jump that
 * has not happened yet.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.permission.PermissionHelper;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.util.AppNavigator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.MvpActivity;
import me.garrevex.man.component.AppComponent;

/**
 * <p>描述：启动界面</p>
 */
public class LauncherActivity extends MvpActivity {


    /**
     * Set by startJumpTimer; a non-null, undisposed value means a jump is still pending.
     */
    Disposable timerDisposable;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When the app is reopened while its task already runs, this instance only closes, leaving
        // the existing task in front.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        if (!inflateRootLayout()) {
            checkPermissionThenJump();
        }
    }

    private boolean inflateRootLayout() {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected void releaseResources() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.releaseResources();
    }

    /**
     * Back does nothing, so the user cannot leave the screen before the jump.
     */
    @Override
    public void onBackPressedSupport() {

    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    /**
     * Whatever animations are asked for, every transition is forced to none.
     */
    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_launch;
    }

    private void checkPermissionThenJump() {
        // SPUtils returns -1 for a key that was never stored, so the prompt appears at most once
        // on a device where isMarshmallou is true; the flag becomes 1 whatever aBoolean says.
        if (SPUtils.getInstance().getInt("check_permission") == -1 && PermissionHelper.getInstance().isMarshmallou()) {
            PermissionHelper.getInstance().requestPermissions(this, aBoolean -> {
                SPUtils.getInstance().put("check_permission", 1);
                startJumpTimer();
            });
        } else {
            startJumpTimer();
        }
    }

    private void startJumpTimer() {
        timerDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // If activity is already null when the timer fires, nothing is started and
                    // only finish runs.
                    if (activity != null) {
                        Intent intent = new Intent();
                        if (TokenManager.getInstance().isLoggedIn()) {
                            AppNavigator.startMainActivity(activity);
                            finish();
                            return;
                        }
                        intent.setClass(activity, GetVerCodeActivity.class);
                        startActivity(intent);
                    }
                    finish();
                });
    }
}
