package me.garrevex.man.integration;

import android.app.Activity;
import android.view.MotionEvent;

/**
 * Hook points BaseActivity calls on every resume, pause and touch. Nothing in the app listens to
 * them yet.
 */
public final class ActivityMonitor {

    private ActivityMonitor() {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onTouchEvent(Activity activity, MotionEvent event) {
    }
}
