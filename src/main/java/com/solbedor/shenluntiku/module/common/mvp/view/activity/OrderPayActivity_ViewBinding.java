/*
 * Connects OrderPayActivity's three view fields to views in source, and clears them again on
 * unbind. Each lookup throws if its id is missing from the layout. unbind may run only once; a
 * second call throws because target is already null. No click listeners are set here, since the
 * activity attaches its own.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.orderTotalPrice, "field 'orderTotalPrice'", TextView.class);
    target.zhiFuBaoView = Utils.findRequiredView(source, R.id.zhifubao, "field 'zhiFuBaoView'");
    target.weChatView = Utils.findRequiredView(source, R.id.wechat, "field 'weChatView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderTotalPrice = null;
    target.zhiFuBaoView = null;
    target.weChatView = null;
  }
}
