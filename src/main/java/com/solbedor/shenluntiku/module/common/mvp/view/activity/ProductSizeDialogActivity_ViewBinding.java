/*
 * Connects the five views of ProductSizeDialogActivity to its fields and later disconnects them.
 * The constructor looks up each view by id in source and assigns it, cast to the expected class,
 * to the matching field. unbind nulls the same fields and throws if run a second time.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class ProductSizeDialogActivity_ViewBinding implements Unbinder {
    private ProductSizeDialogActivity target;

    @UiThread
    public ProductSizeDialogActivity_ViewBinding(ProductSizeDialogActivity target, View source) {
        this.target = target;

        target.foodsPrice = Utils.findRequiredViewAsType(source, R.id.foodsPrice, "field 'foodsPrice'", TextView.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        // The field goodsName is bound to the id selectGoodsName, so the field name and the layout
        // id differ here.
        target.goodsName = Utils.findRequiredViewAsType(source, R.id.selectGoodsName, "field 'goodsName'", TextView.class);
        target.foodsList = Utils.findRequiredViewAsType(source, R.id.foodsList, "field 'foodsList'", RecyclerView.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductSizeDialogActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        target.foodsPrice = null;
        target.close = null;
        target.goodsName = null;
        target.foodsList = null;
        target.confirm = null;
    }
}
