/*
 * Sets item insets by view type. The 273 type gets side gaps plus headGap below, 819 gets foodGap
 * below, 546 and 1365 get none, and every other type is laid out as a data item. Data items are
 * re-indexed after subtracting the BaseQuickAdapter header count, then assigned a column by
 * position modulo col. Outer column edges get rlGap, inner edges get half of amongGap, and every
 * item gets udGap below, plus udGap above when it is in the first row. When isDP is set, gaps are
 * converted from dp once in the constructor.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.line;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * <p>自定义分割线（有上下左右）,中间的距离只针对多列</p>
 */
public class AllSidesDivider extends RecyclerView.ItemDecoration {

    private int headGap = 0;//header的margin
    private int foodGap = 0;//footer的margin
    private int udGap = 0;
    private int rlGap = 0;
    private int amongGap = 0;
    private int col = 1;//列数量

    /**
     * 设置分割线的高度
     * <p>
     * 还要把header和item分开处理
     *
     * @param headGap  header的下间距
     * @param foodGap  food的间隔（下间距）
     * @param udGap    上下间距
     * @param rlGap    左右间距
     * @param amongGap 中间间距
     * @param col      列数量
     * @param isDP     是否是dp
     */
    public AllSidesDivider(int headGap, int foodGap, int udGap, int rlGap, int amongGap, int col, boolean isDP) {
        this.headGap = isDP ? SizeUtils.dp2px(headGap) : headGap;
        this.foodGap = isDP ? SizeUtils.dp2px(foodGap) : foodGap;
        this.udGap = isDP ? SizeUtils.dp2px(udGap) : udGap;
        this.rlGap = isDP ? SizeUtils.dp2px(rlGap) : rlGap;
        this.amongGap = isDP ? SizeUtils.dp2px(amongGap) : amongGap;
        this.col = col;
    }

    /**
     * Leaves headGap, foodGap and udGap at 0, so only the side and column gaps apply.
     */
    public AllSidesDivider(int rlGap, int amongGap, int col, boolean isDP) {
        this.rlGap = isDP ? SizeUtils.dp2px(rlGap) : rlGap;
        this.amongGap = isDP ? SizeUtils.dp2px(amongGap) : amongGap;
        this.col = col;
    }


    /**
     * 设置分割位置
     *
     * @param headGap  header的间距
     * @param foodGap  footer的间距
     * @param udGap    上下间距
     * @param col      列数量
     * @param isDP     是否dp
     */
    public AllSidesDivider(int headGap, int foodGap, int udGap, int col, boolean isDP) {
        // Leaves rlGap and amongGap at 0, so items get only vertical spacing.
        this.headGap = isDP ? SizeUtils.dp2px(headGap) : headGap;
        this.foodGap = isDP ? SizeUtils.dp2px(foodGap) : foodGap;
        this.udGap = isDP ? SizeUtils.dp2px(udGap) : udGap;
        this.col = col;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //处理做item的偏移
        switch (parent.getChildViewHolder(view).getItemViewType()) {
            case 273:
                outRect.set(rlGap, 0, rlGap, headGap);
                break;
            case 819:
                outRect.set(0, 0, 0, foodGap);
                break;
            case 546:
            case 1365: //不需要偏移
                outRect.set(0, 0, 0, 0);
                break;
            default:
                //数据，处理左右ud的问题
                int position = parent.getChildViewHolder(view).getLayoutPosition() - getHeaderCount(parent);
                // A col of 0 or less also takes this single-column branch, so the modulo below
                // never divides by zero.
                if (col <= 1) {
                    if (position == 0) {
                        outRect.set(rlGap, udGap, rlGap, udGap);
                    } else {
                        outRect.set(rlGap, 0, rlGap, udGap);
                    }
                } else {
                    int colLeve = position % col;
                    //中间间距的一半
                    int udGap = this.amongGap / 2;
                    if (colLeve == 0) {
                        //最左侧
                        if (position < col) {
                            outRect.set(rlGap, this.udGap, udGap, this.udGap);
                        } else {
                            outRect.set(rlGap, 0, udGap, this.udGap);
                        }
                    } else if (colLeve == col - 1) {
                        //最右侧
                        if (position < col) {
                            outRect.set(udGap, this.udGap, rlGap, this.udGap);
                        } else {
                            outRect.set(udGap, 0, rlGap, this.udGap);
                        }
                    } else {
                        //中间
                        if (position < col) {
                            outRect.set(udGap, this.udGap, udGap, this.udGap);
                        } else {
                            outRect.set(udGap, 0, udGap, this.udGap);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 数据前面header(273)的数量
     */
    private int getHeaderCount(RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Adapters other than BaseQuickAdapter count no headers, so data positions equal raw
        // layout positions.
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getHeaderLayoutCount() : 0;
    }
}
