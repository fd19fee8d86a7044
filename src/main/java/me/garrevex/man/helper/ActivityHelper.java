/*
 * Wraps one ProgressHud per screen: every show variant ends in show(message, cancelable), and
 * every hide variant, including showContent, ends in dismiss. The hud field is the only state and
 * isShowing reads it, so toggleLoading flips between the two.
 */
package me.garrevex.man.helper;

import android.app.Activity;

import me.garrevex.man.widget.ProgressHud;

/**
 * Shows and hides the loading dialog of one screen. The screens call it under several names; all
 * of them end in show or hide.
 */
public class ActivityHelper {

    private Activity activity;

    private ProgressHud progressHud;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Skips when the activity is gone, finishing or already showing a hud, so repeated calls or
     * calls after release create no second dialog.
     */
    public void show(CharSequence message, boolean cancelable) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        progressHud = ProgressHud.createProgressHud(activity, message, cancelable, false, null);
    }

    public void show(boolean cancelable) {
        show(null, cancelable);
    }

    public void show() {
        show(true);
    }

    public void showLoading() {
        show();
    }

    public void showLoading(boolean cancelable) {
        show(cancelable);
    }

    public void showLoadingView() {
        show();
    }

    public void showProgress(boolean cancelable) {
        show(cancelable);
    }

    public void showProgressDialog(CharSequence message, boolean cancelable) {
        show(message, cancelable);
    }

    public boolean isShowing() {
        return progressHud != null && progressHud.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            progressHud.dismiss();
        }
        // Cleared even when the hud was already hidden, so isShowing turns false and the next show
        // builds a new hud.
        progressHud = null;
    }

    public void hide() {
        dismiss();
    }

    public void hideLoading() {
        dismiss();
    }

    public void hideLoadingView() {
        dismiss();
    }

    public void hideProgress() {
        dismiss();
    }

    public void showContent() {
        dismiss();
    }

    public void showContent(boolean animate) {
        dismiss();
    }

    public void toggleLoading(boolean cancelable) {
        if (isShowing()) {
            dismiss();
        } else {
            show(cancelable);
        }
    }

    public void toggleLoading() {
        toggleLoading(true);
    }

    public void release() {
        dismiss();
        // With no activity, every later show returns at its first check.
        activity = null;
    }
}
