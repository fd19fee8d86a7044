/*
 * Animates a view's layout height from its current height to either its full measured height or
 * zero, and hides it once a collapse reaches zero.
 */
package com.solbedor.shenluntiku.util;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Opens or closes a view by animating its height.
 */
public class ExpandAnimator {

    public static void toggleWithAnimation(Context context, View view, boolean expand, long duration) {
        // Measuring with the screen width as an upper bound and an unbounded height gives the
        // height the content wants, even while the view is GONE.
        int width = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.AT_MOST);
        view.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int full = view.getMeasuredHeight();
        // A view that is not visible starts from 0 rather than from its old height.
        int from = view.getVisibility() == View.VISIBLE ? view.getHeight() : 0;
        ValueAnimator animator = ValueAnimator.ofInt(from, expand ? full : 0).setDuration(duration);
        animator.addUpdateListener(a -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (int) a.getAnimatedValue();
            view.setLayoutParams(params);
            if (!expand && params.height == 0) {
                view.setVisibility(View.GONE);
            }
        });
        // The view is made visible before the animation starts so the first frames show; a
        // collapse sets it back to GONE at 0.
        view.setVisibility(View.VISIBLE);
        animator.start();
    }
}
