/*
 * LinearLayout that records the left, top and right system window insets and lets the base class
 * handle only the bottom one. The legacy Rect path and the WindowInsets path both do this, each
 * behind its own API-level check.
 */
package me.garrevex.man.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * 记录左、上、右系统窗口边距并将其清零，只保留底部边距
 */

public class InsetLinearlayout extends LinearLayout {

    /**
     * Index 0 holds left, 1 top and 2 right; index 3 is never written and stays 0. getInsets
     * returns this same array, so callers see later updates.
     */
    private int[] insets = new int[4];

    public InsetLinearlayout(Context context) {
        super(context);
    }

    public InsetLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public InsetLinearlayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final int[] getInsets() {
        return this.insets;
    }

    @Override
    protected final boolean fitSystemWindows(Rect insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.insets[0] = insets.left;
            this.insets[1] = insets.top;
            this.insets[2] = insets.right;
            // Zeroing the Rect before calling super means only the bottom inset reaches the base
            // class.
            insets.left = 0;
            insets.top = 0;
            insets.right = 0;
        }
        return super.fitSystemWindows(insets);
    }

    @Override
    public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            this.insets[0] = insets.getSystemWindowInsetLeft();
            this.insets[1] = insets.getSystemWindowInsetTop();
            this.insets[2] = insets.getSystemWindowInsetRight();
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
        }
        // Below API 20 the insets are returned untouched, without calling super.
        return insets;
    }
}
