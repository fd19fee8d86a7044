/*
 * Splash screen that waits three seconds and then routes the user. On the first launch it sets a
 * stored flag and opens the guideline; after that it opens the code-login flow when no one is
 * logged in, and the main screen otherwise. If the activity is not the root of its task, it closes
 * at once without routing. The timer subscription is disposed in releaseResources.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.model.data.local.CollectManager;
import com.solbedor.shenluntiku.mvp.model.data.local.LoginStateStore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class LauncherActivity extends  BaseActivity {
    Disposable timerDisposable;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // When the task already holds other activities, the splash just closes so the user returns
        // to the screen that was open.
        if (!isTaskRoot()) {
            finish();
        } else {
            // observeOn moves the callback to the main thread, where starting activities and
            // finishing are allowed.
            timerDisposable = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                // When context is already null, no screen is started, but the launcher still
                // finishes below.
                if (context != null) {
                    Intent intent = new Intent();
                    // the guideline is shown only on the first launch
                    if (!CollectManager.getInstance().getBoolean("guideline_tip_1")) {
                        CollectManager.getInstance().putBoolean("guideline_tip_1", true);
                        intent.setClass(context, GuidelineActivity.class);
                    } else if (!LoginStateStore.getInstance().isLoggedIn()) {
                        intent.setClass(context, GetVerCodeActivity.class);
                    } else {
                        intent.setClass(context, MainActivity.class);
                    }
                    startActivity(intent);
                    createAATAnswerIntent();
                }
                finish();
            });
        }

    }

    private void createAATAnswerIntent(){
        Intent intent = new Intent(context, AATAnswerScanActivity.class);
    }


    @Override
    public boolean isTransparent() {
        return false;
    }

    @Override
    protected void bindComponent(AppComponent appComponent) {
    }

    @Override
    protected void releaseResources() {
        // Disposing a pending timer keeps it from starting a screen after this activity is
        // released.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        super.releaseResources();
    }

    /**
     * Left empty so the back key cannot end the splash early.
     */
    @Override
    public void onBackPressedSupport() {

    }
    @Override
    public boolean isActionBarEnabled() {
        return false;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Any requested animation is replaced with none, so entering and leaving the splash does
        // not animate.
        super.overridePendingTransition(0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_launch;
    }

}
