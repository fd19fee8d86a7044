/*
 * Adds space pixels to the right of and below each cell through item offsets. onDraw fills those
 * gaps before the children draw, so the paint sits under the cells.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing: every cell gets a gap of the given size on its right and bottom, painted in the
 * given colour.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int space, int color) {
        this.space = space;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Left and top stay 0, so the first column and row get no outer gap, while the last column
        // and row still get one.
        outRect.set(0, 0, space, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down an extra space to cover the corner. With right 100, bottom
            // 200 and space 10, it paints (100,top,110,210) and then (left,200,100,210).
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + space, child.getBottom() + space, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + space, paint);
        }
    }
}
