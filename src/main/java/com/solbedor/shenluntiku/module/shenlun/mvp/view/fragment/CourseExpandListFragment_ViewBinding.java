/*
 * Assigns a CourseExpandListFragment's three view fields from the inflated layout by id, and nulls
 * them again on unbind. Each lookup also checks the view's class, so a missing id or a different
 * widget type fails at bind time with a message naming the field.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class CourseExpandListFragment_ViewBinding implements Unbinder {
  private CourseExpandListFragment target;

  @UiThread
  public CourseExpandListFragment_ViewBinding(CourseExpandListFragment target, View source) {
    this.target = target;

    target.fragmentView = Utils.findRequiredViewAsType(source, R.id.mainFragment, "field 'fragmentView'", FrameLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseExpandListFragment target = this.target;
    // The first unbind clears target, so a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentView = null;
    target.refreshLayout = null;
    target.listView = null;
  }
}
