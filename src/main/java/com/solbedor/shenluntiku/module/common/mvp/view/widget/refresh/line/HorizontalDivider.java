/*
 * Adds only a bottom inset chosen by view type: headGap for the 273 type, foodGap for 819, nothing
 * for 546 and 1365, and baseGap for every other item. When isDP is true, the values are converted
 * from dp once in the only constructor.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * <p>自定义分割线(横向)，header、footer、item设置不一致的间距</p>
 */
public class HorizontalDivider extends RecyclerView.ItemDecoration {

    private int headGap = 0;
    private int foodGap = 0;
    /**
     * This default of 1 never survives, because the single constructor always overwrites it.
     */
    private int baseGap = 1;//基础间距


    public HorizontalDivider(int headGap, int foodGap, int baseGap, boolean isDP) {
        this.headGap = isDP ? SizeUtils.dp2px(headGap) : headGap;
        this.foodGap = isDP ? SizeUtils.dp2px(foodGap) : foodGap;
        this.baseGap = isDP ? SizeUtils.dp2px(baseGap) : baseGap;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //处理做item的偏移
        switch (parent.getChildViewHolder(view).getItemViewType()) {
            case 273:
                outRect.set(0, 0, 0, headGap);
                break;
            case 819:
                outRect.set(0, 0, 0, foodGap);
                break;
            case 546:
            case 1365: //不需要偏移
                outRect.set(0, 0, 0, 0);
                break;
            default:
                // Every data item, including the last, gets baseGap below it.
                outRect.set(0, 0, 0, baseGap);
                break;
        }

    }
}
