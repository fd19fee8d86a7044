/*
 * Connects CourseExpandListActivity's view fields to views in an inflated layout and later
 * disconnects them. The constructor assigns all eight fields from source by id, and unbind nulls
 * them again. The stored target reference is the only state and is what limits unbind to one
 * successful call.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class CourseExpandListActivity_ViewBinding implements Unbinder {
  private CourseExpandListActivity target;

  /**
   * Each lookup throws if the id is missing from source or the view is not of the given class,
   * with the quoted field name in the message, so a layout change that drops or retypes one of
   * these views fails at bind time.
   */
  @UiThread
  public CourseExpandListActivity_ViewBinding(CourseExpandListActivity target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.bgImage = Utils.findRequiredViewAsType(source, R.id.bgImage, "field 'bgImage'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.waitView = Utils.findRequiredViewAsType(source, R.id.waitView, "field 'waitView'", LinearLayout.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExpandListActivity target = this.target;
    // The reference is cleared before the fields, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.appBar = null;
    target.bgImage = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.errorView = null;
    target.waitView = null;
    target.menuView = null;
  }
}
