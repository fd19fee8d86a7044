/*
 * Binds OrderAddressActivity's four EditText fields and its menu container to views in the given
 * source by id, and nulls them all again on unbind. Each lookup throws if the id is absent or the
 * view has another type, so the layout must hold all five views. unbind works once: it clears its
 * target reference first, and any later call throws.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class OrderAddressActivity_ViewBinding implements Unbinder {
  private OrderAddressActivity target;

  @UiThread
  public OrderAddressActivity_ViewBinding(OrderAddressActivity target, View source) {
    this.target = target;

    target.contactName = Utils.findRequiredViewAsType(source, R.id.contactName, "field 'contactName'", EditText.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contactPhone, "field 'contactPhone'", EditText.class);
    target.contactProvince = Utils.findRequiredViewAsType(source, R.id.contactProvince, "field 'contactProvince'", EditText.class);
    target.contactAddressDetail = Utils.findRequiredViewAsType(source, R.id.contactAddressDetail, "field 'contactAddressDetail'", EditText.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the method null the activity's views after this binding has already
    // dropped its own reference.
    OrderAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactName = null;
    target.contactPhone = null;
    target.contactProvince = null;
    target.contactAddressDetail = null;
    target.menuView = null;
  }
}
