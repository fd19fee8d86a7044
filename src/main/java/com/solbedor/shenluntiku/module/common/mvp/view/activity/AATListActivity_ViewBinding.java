/*
 * Assigns AATListActivity's layout-backed fields in the constructor and nulls them again in
 * unbind.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.tubb.smrv.SwipeMenuRecyclerView;

/**
 * Binds four required views. This class sets no click handlers; the listeners are attached in
 * initData.
 */
public class AATListActivity_ViewBinding implements Unbinder {
  private AATListActivity target;

  @UiThread
  public AATListActivity_ViewBinding(AATListActivity target, View source) {
    this.target = target;

    // topView is a plain View field, so it uses findRequiredView with no type check.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AATListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, these activity fields are null. Any later presenter callback such as
    // showPapers, which dereferences them, finds null.
    target.topView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.errorView = null;
  }
}
