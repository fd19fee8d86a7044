/*
 * Connects AATListActivity's four layout views to its fields and clears them on unbind. No click
 * handlers are bound here, since the activity sets its listeners in code. Each lookup throws with
 * the quoted field description when the id is missing, and a second unbind throws because target
 * is already null.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class AATListActivity_ViewBinding implements Unbinder {
  private AATListActivity target;

  @UiThread
  public AATListActivity_ViewBinding(AATListActivity target, View source) {
    this.target = target;

    // topView is a plain View field, so it is looked up without a type cast.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AATListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.errorView = null;
  }
}
