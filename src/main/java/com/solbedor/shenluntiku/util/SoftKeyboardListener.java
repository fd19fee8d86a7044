package com.solbedor.shenluntiku.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard shows or hides, from how much of the window a root view can still
 * see. With ignoreStatusBar false the status bar is not counted as keyboard.
 */
public class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View rootView;
    private SoftKeyboardCallback callback;
    private boolean ignoreStatusBar = true;
    private boolean shown;

    public SoftKeyboardListener(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setIgnoreStatusBar(boolean ignoreStatusBar) {
        this.ignoreStatusBar = ignoreStatusBar;
    }

    public void setCallback(SoftKeyboardCallback callback) {
        this.callback = callback;
    }

    public void clearCallback() {
        callback = null;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        int keyboardHeight = screenHeight - (ignoreStatusBar ? visible.height() : visible.bottom);
        boolean nowShown = keyboardHeight > screenHeight / 4;
        if (nowShown == shown || callback == null) {
            return;
        }
        shown = nowShown;
        if (shown) {
            callback.onKeyboardShown(keyboardHeight);
        } else {
            callback.onKeyboardHidden();
        }
    }

    public interface SoftKeyboardCallback {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }
}
