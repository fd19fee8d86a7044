/*
 * Draws a row of step indicators where every step up to and including the selected index is
 * highlighted and later steps are plain. The String items only set how many steps there are,
 * because bindIndicator never reads them.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;

public class StepIndicatorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int selectedIndex = 0;

    public StepIndicatorAdapter() {
        super(R.layout.item_step_indicator, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindIndicator(helper, item);
    }

    protected void bindIndicator(BaseViewHolder holder, String item) {
        ImageView imageView = holder.getView(R.id.indicatorImg);
        // Example: with selectedIndex 2, positions 0, 1 and 2 get gt_ro5_orange_red, and position
        // 3 gets bg_ro5_e8e8e8.
        if (holder.getLayoutPosition() <= selectedIndex) {
            imageView.setBackgroundResource(R.drawable.gt_ro5_orange_red);
        } else {
            imageView.setBackgroundResource(R.drawable.bg_ro5_e8e8e8);
        }
    }

    /**
     * Stores the index only, so rows already on screen keep their look until the adapter rebinds
     * them.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
