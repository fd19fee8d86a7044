package com.solbedor.shenluntiku.util;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens (with its height) and closes, from how much of the root view
 * stays visible.
 */
public class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardCallback {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    private final View root;
    private SoftKeyboardCallback callback;
    private boolean ignoreStatusBar = true;
    private boolean shown;

    public SoftKeyboardListener(View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setCallback(SoftKeyboardCallback callback) {
        this.callback = callback;
    }

    /** Whether the status bar's height is left out of the keyboard height. */
    public void setIgnoreStatusBar(boolean ignoreStatusBar) {
        this.ignoreStatusBar = ignoreStatusBar;
    }

    /** Stops listening. */
    public void clearCallback() {
        callback = null;
        root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int screenHeight = root.getRootView().getHeight();
        int height = screenHeight - (ignoreStatusBar ? visible.bottom : visible.height());
        boolean open = height > screenHeight / 4;
        if (open != shown && callback != null) {
            if (open) {
                callback.onKeyboardShown(height);
            } else {
                callback.onKeyboardHidden();
            }
        }
        shown = open;
    }
}
