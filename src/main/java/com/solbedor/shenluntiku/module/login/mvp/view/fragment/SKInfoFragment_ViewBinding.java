/*
 * Looks up the five picker TextViews in the inflated layout and assigns them to SKInfoFragment's
 * @BindView fields. unbind sets them back to null and may run only once. No click listeners are
 * set here; SKInfoFragment attaches its own through RxView in bindEvents.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class SKInfoFragment_ViewBinding implements Unbinder {
  private SKInfoFragment target;

  @UiThread
  public SKInfoFragment_ViewBinding(SKInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not a TextView, naming the
    // field in the message.
    target.typeTV = Utils.findRequiredViewAsType(source, R.id.typeTV, "field 'typeTV'", TextView.class);
    target.areaTV = Utils.findRequiredViewAsType(source, R.id.areaTV, "field 'areaTV'", TextView.class);
    target.districtTV = Utils.findRequiredViewAsType(source, R.id.districtTV, "field 'districtTV'", TextView.class);
    target.unitsTV = Utils.findRequiredViewAsType(source, R.id.unitsTV, "field 'unitsTV'", TextView.class);
    target.postTV = Utils.findRequiredViewAsType(source, R.id.postTV, "field 'postTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SKInfoFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTV = null;
    target.areaTV = null;
    target.districtTV = null;
    target.unitsTV = null;
    target.postTV = null;
  }
}
