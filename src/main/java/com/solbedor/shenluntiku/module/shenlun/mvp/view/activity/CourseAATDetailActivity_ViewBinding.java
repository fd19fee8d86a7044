/*
 * Connects CourseAATDetailActivity's four view fields to views in its inflated layout and later
 * clears them. The constructor looks up each view by id through Utils calls, which fail with the
 * quoted field name when a view is missing or of the wrong type. unbind nulls the fields so the
 * activity no longer holds those views.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class CourseAATDetailActivity_ViewBinding implements Unbinder {
  private CourseAATDetailActivity target;

  @UiThread
  public CourseAATDetailActivity_ViewBinding(CourseAATDetailActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseAATDetailActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.errorView = null;
  }
}
