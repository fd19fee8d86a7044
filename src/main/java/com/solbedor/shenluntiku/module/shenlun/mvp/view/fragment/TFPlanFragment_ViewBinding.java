/*
 * Assigns TFPlanFragment's mainFragment and listView from an inflated layout, and unbind sets them
 * back to null.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class TFPlanFragment_ViewBinding implements Unbinder {
  private TFPlanFragment target;

  @UiThread
  public TFPlanFragment_ViewBinding(TFPlanFragment target, View source) {
    this.target = target;

    // TFPlanFragment reads this FrameLayout's height. The lookup throws if the id is missing or is
    // not a FrameLayout.
    target.mainFragment = Utils.findRequiredViewAsType(source, R.id.mainFragment, "field 'mainFragment'", FrameLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TFPlanFragment target = this.target;
    // A second unbind throws, since target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainFragment = null;
    target.listView = null;
  }
}
