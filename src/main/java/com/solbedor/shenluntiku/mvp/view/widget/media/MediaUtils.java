/*
 * Static helpers that switch the screen hosting a video between portrait normal mode and landscape
 * full-screen mode. Each mode change hides or shows a bar, sets or clears the window's
 * FLAG_FULLSCREEN and requests an orientation. The Context-based pair finds the activity by
 * unwrapping context wrappers, while setScreenModelFullOrNormal works on a BaseActivity directly
 * through its own toolbar and status view.
 */
package com.solbedor.shenluntiku.mvp.view.widget.media;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.WindowManager;

import me.garrevex.man.base.BaseActivity;

public class MediaUtils {
    //根据context获取到Activity
    public static Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof BaseActivity)
            return (BaseActivity) context;
        if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }

    /**
     * Same unwrapping as scanForActivity, but it stops at any AppCompatActivity and follows only
     * ContextThemeWrapper links, returning null otherwise.
     */
    private static AppCompatActivity getAppCompActivity(Context context) {
        if (context == null)
            return null;
        if (context instanceof AppCompatActivity) {
            return (AppCompatActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getAppCompActivity(((ContextThemeWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * 切换视频退出全屏
     *
     * @param context 视频控件所在的活动
     */
    public static void normalScreenMode(Context context) {
        // Neither lookup result is null-checked, so the context must lead to an AppCompatActivity
        // for the action bar and to a BaseActivity for the window.
        AppCompatActivity activity = getAppCompActivity(context);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            // Animation is turned off so the bar appears at once, together with the window flag
            // and orientation change.
            supportActionBar.setShowHideAnimationEnabled(false);
            supportActionBar.show();
        }
        Activity activity1 = scanForActivity(context);
        activity1.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * 切换到视频全屏
     *
     * @param context 视频控件所在的活动
     */
    public static void fullScreenMode(Context context) {

        AppCompatActivity activity = getAppCompActivity(context);
        ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setShowHideAnimationEnabled(false);
            supportActionBar.hide();
        }
        Activity activity1 = scanForActivity(context);
        activity1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity1.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * @param activity    视频控件所在的活动
     * @param orientation 10为竖屏普通模式，11为横屏全屏模式
     */
    public static void setScreenModelFullOrNormal(BaseActivity activity, int orientation) {
        // Any code other than 10 or 11 matches no case and leaves the screen unchanged.
        switch (orientation) {
            case 10:
                activity.setToolbarVisibility(View.VISIBLE);
                activity.setStatusViewVisibility(View.VISIBLE);
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 11:
                activity.setToolbarVisibility(View.GONE);
                activity.setStatusViewVisibility(View.GONE);
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
        }
    }
}
