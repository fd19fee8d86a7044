/*
 * Binds each order to an item_order_view row with its title, special price, quantity, and express
 * and coupon descriptions.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Order;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter {
    /**
     * Defaults to false, so the express row is hidden unless setShowExpress(true) is called before
     * binding.
     */
    private boolean showExpress;

    public void setShowExpress(boolean showExpress) {
        this.showExpress = showExpress;
    }

    public OrderAdapter(@Nullable List list) {
        super(R.layout.item_order_view, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrder(helper, (Order) item);
    }

    protected void bindOrder(BaseViewHolder helper, Order order) {
        // The formats prefix the values: a special price of 99 shows as ￥99, and a count of 2
        // shows as ×2.
        helper.setText(R.id.goodsName, order.getTitle())
                .setText(R.id.goodsPrice, String.format("￥%s", order.getSpecialPrice()))
                .setText(R.id.goodsCount, String.format("×%s", order.getNum()))
                .setText(R.id.expressFee, order.getExpressDesc())
                .setText(R.id.coupon, order.getCouponDesc());
        // setGone with false hides the express row.
        if (!showExpress) {
            helper.setGone(R.id.expressView, false);
        }
    }
}
