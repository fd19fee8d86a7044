/*
 * Looks up the tab layout and view pager of a MineCourseFragment in its inflated layout and stores
 * them in its fields; unbind clears both fields and the binding's own reference.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class MineCourseFragment_ViewBinding implements Unbinder {
  private MineCourseFragment target;

  @UiThread
  public MineCourseFragment_ViewBinding(MineCourseFragment target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from source or the view has the wrong type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCourseFragment target = this.target;
    // Unbinding twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
