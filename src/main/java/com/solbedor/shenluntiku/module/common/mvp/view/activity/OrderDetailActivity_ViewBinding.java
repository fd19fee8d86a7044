/*
 * Wires OrderDetailActivity's fields and click handling to views found in an inflated layout, and
 * tears that wiring down again. The constructor looks up each id in source, casts it where the
 * field has a concrete type, and stores it on the target. The contact row, the empty-address text
 * and the confirm button all forward clicks to target.onClick. unbind reverses this once, clearing
 * the fields and then detaching the three listeners.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  private OrderDetailActivity target;

  /**
   * The three click views are kept here so unbind can detach their listeners; orderConfirm has no
   * matching field on the activity.
   */
  private View contactClickView;

  private View addressEmptyClickView;

  private View orderConfirmClickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException naming the field if the id is missing
    // from source, so a layout without one of these views fails at bind time instead of later
    // through a null field.
    target.orderDetailView = Utils.findRequiredView(source, R.id.orderDetailView, "field 'orderDetailView'");
    target.addressView = Utils.findRequiredView(source, R.id.addressView, "field 'addressView'");
    // The contact view is both a field and a click target, so it is found once as a plain View,
    // cast for the field, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.contactView, "field 'contactView' and method 'onClick'");
    target.contactView = Utils.castView(view, R.id.contactView, "field 'contactView'", RelativeLayout.class);
    contactClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", TextView.class);
    target.contactPhoto = Utils.findRequiredViewAsType(source, R.id.contactPhoto, "field 'contactPhoto'", TextView.class);
    target.contactAddressDetail = Utils.findRequiredViewAsType(source, R.id.contactAddressDetail, "field 'contactAddressDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addressEmpty, "field 'addressEmpty' and method 'onClick'");
    target.addressEmpty = Utils.castView(view, R.id.addressEmpty, "field 'addressEmpty'", TextView.class);
    addressEmptyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.foodsList = Utils.findRequiredViewAsType(source, R.id.foodsList, "field 'foodsList'", RecyclerView.class);
    target.orderTotalPrice = Utils.findRequiredViewAsType(source, R.id.orderTotalPrice, "field 'orderTotalPrice'", TextView.class);
    target.orderRebatePrice = Utils.findRequiredViewAsType(source, R.id.orderRebatePrice, "field 'orderRebatePrice'", TextView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    // Only the click is bound here; the confirm button is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.orderConfirm, "method 'onClick'");
    orderConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderDetailView = null;
    target.addressView = null;
    target.contactView = null;
    target.contactName = null;
    target.contactPhoto = null;
    target.contactAddressDetail = null;
    target.addressEmpty = null;
    target.foodsList = null;
    target.orderTotalPrice = null;
    target.orderRebatePrice = null;
    target.errorView = null;

    // The listeners capture the activity, so removing them means these views no longer hold a
    // reference to it after unbind.
    contactClickView.setOnClickListener(null);
    contactClickView = null;
    addressEmptyClickView.setOnClickListener(null);
    addressEmptyClickView = null;
    orderConfirmClickView.setOnClickListener(null);
    orderConfirmClickView = null;
  }
}
