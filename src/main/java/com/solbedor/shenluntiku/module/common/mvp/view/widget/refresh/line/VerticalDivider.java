/*
 * Adds left and right insets only. The first item gets baseDivider on its left, the last gets
 * baseDivider on its right, and each pair of neighbours splits amongDivider half to each side.
 * When isDp is set, the values are converted from dp once in the constructor.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * <p>布局中线的上旁边的偏移量</p>
 */
public class VerticalDivider extends RecyclerView.ItemDecoration {
    private int baseDivider = 2;//基础间隔
    private int amongDivider = 2;//中间间隔

    /**
     * @param baseDivider  基础间距
     * @param amongDivider 中间间距
     * @param isDp         是否是dp
     */
    public VerticalDivider(int baseDivider, int amongDivider, boolean isDp) {
        this.baseDivider = isDp ? SizeUtils.dp2px(baseDivider) : baseDivider;
        this.amongDivider = isDp ? SizeUtils.dp2px(amongDivider) : amongDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //总条目
        int itemCount = parent.getAdapter().getItemCount();
        //当前position
        int next = parent.getChildViewHolder(view).getLayoutPosition();
        //中间的间隔
        int i = amongDivider / 2;
        //左右偏移
        if (next == 0) {
            // Example: baseDivider 4 and amongDivider 10 give the first item (4,0,5,0), middle
            // items (5,0,5,0) and the last (5,0,4,0). A lone item matches this branch, so its
            // right edge gets 5 rather than 4.
            outRect.set(baseDivider, 0, i, 0);
        } else if (next == itemCount - 1) {
            outRect.set(i, 0, baseDivider, 0);
        } else {
            outRect.set(i, 0, i, 0);
        }
    }

    /**
     * Returns the value in pixels after any dp conversion done by the constructor.
     */
    public int getBaseDivider() {
        return baseDivider;
    }

    public int getAmongDivider() {
        return amongDivider;
    }
}
