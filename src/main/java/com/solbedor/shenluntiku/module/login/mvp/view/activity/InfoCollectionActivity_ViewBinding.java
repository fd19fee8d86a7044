/*
 * Binds the step-indicator RecyclerView and the NoSlideViewPager into an InfoCollectionActivity
 * and clears them in unbind, which may run only once.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.NoSlideViewPager;

public class InfoCollectionActivity_ViewBinding implements Unbinder {
  private InfoCollectionActivity target;

  @UiThread
  public InfoCollectionActivity_ViewBinding(InfoCollectionActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.topSchedule = Utils.findRequiredViewAsType(source, R.id.topSchedule, "field 'topSchedule'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared first, so a second unbind throws IllegalStateException.
    InfoCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topSchedule = null;
    target.viewPager = null;
  }
}
