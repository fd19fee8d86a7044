/*
 * Shows product variants as checkable rows and keeps a single selection by position. A click on a
 * buyable row records its position, tells the listener and redraws every row, so only the selected
 * row is checked. Rows whose canBuy is not 1 are disabled and ignore clicks. getOrderJson then
 * builds an order for the selected variant.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.GoodsInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.order.BaseOrder;
import com.solbedor.shenluntiku.util.GsonUtils;

import java.util.List;

public class ProductSizeAdapter extends BaseQuickAdapter {
    /**
     * -1 means nothing has been selected yet.
     */
    private int selectedPosition = -1;
    private OnGoodsSelectListener listener;

    public interface OnGoodsSelectListener {
        void onGoodsSelected(GoodsInfo goods);
    }

    public ProductSizeAdapter(@Nullable List list) {
        super(R.layout.item_product_size, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods(helper, (GoodsInfo) item);
    }

    protected void bindGoods(BaseViewHolder helper, GoodsInfo goods) {
        CheckBox nameView = helper.getView(R.id.itemName);
        nameView.setText(goods.getTitle());
        // Unchecked first because rows are recycled; only the row at selectedPosition is checked
        // again.
        nameView.setChecked(false);
        if (selectedPosition == helper.getPosition()) {
            nameView.setChecked(true);
        }
        if (goods.getCanBuy() == 1) {
            nameView.setEnabled(true);
            helper.itemView.setOnClickListener(view -> {
                // Clicking the row that is already selected does nothing.
                if (selectedPosition != helper.getPosition()) {
                    selectedPosition = helper.getPosition();
                    listener.onGoodsSelected(goods);
                    notifyDataSetChanged();
                }
            });
        } else {
            nameView.setEnabled(false);
            helper.itemView.setOnClickListener(null);
        }

    }

    public void setListener(OnGoodsSelectListener listener) {
        this.listener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Reads the item at selectedPosition, so a row must be selected before this call. The order
     * carries that variant's business type and its single pfbId.
     */
    public String getOrderJson() {
        BaseOrder baseOrder = new BaseOrder();
        baseOrder.setBusinessType(((GoodsInfo) mData.get(selectedPosition)).getBusinessType());
        baseOrder.addOnePfbId(((GoodsInfo) mData.get(selectedPosition)).getPfbId());
        return GsonUtils.toJson(BaseOrder.makeBaseOrderListToJson(baseOrder));
    }
}
