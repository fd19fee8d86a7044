/*
 * Grid layout for the image picker that never scrolls vertically by itself and turns off
 * predictive item animations. Exceptions thrown while laying out children are caught and printed
 * instead of crashing. An IllegalArgumentException while collecting prefetch positions is logged
 * and ignored.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    /**
     * Disable predictive animations.
     * @return False to disable predictive animations
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        // With vertical scrolling off, the grid does not scroll within its own bounds; its rows
        // are laid out without being scrolled.
        return false;
    }

    /**
     * 捕获布局子项时抛出的异常
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Any exception from the base layout pass is printed and swallowed, so that pass may
            // leave the grid partly laid out.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collectAdjacentPrefetchPositions(int dx, int dy, RecyclerView.State state, LayoutPrefetchRegistry layoutPrefetchRegistry) {
        try {
            // Only IllegalArgumentException is caught here; other exceptions still propagate.
            super.collectAdjacentPrefetchPositions(dx,dy,state,layoutPrefetchRegistry);
        } catch (IllegalArgumentException e) {
            Log.e("TAG", "catch exception");
        }
    }

}
