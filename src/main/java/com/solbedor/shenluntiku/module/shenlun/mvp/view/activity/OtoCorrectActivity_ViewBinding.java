/*
 * Finds the activity's refresh layout, error view and menu view in the source view by their ids
 * and assigns them, and clears them again on unbind.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;

/**
 * recyclerView is not bound here. initRecyclerView takes it from refreshLayout.
 */
public class OtoCorrectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null after it.
   */
  private OtoCorrectActivity target;

  @UiThread
  public OtoCorrectActivity_ViewBinding(OtoCorrectActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtoCorrectActivity target = this.target;
    // A second unbind throws IllegalStateException, so it may run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the three fields set in the constructor.
    target.refreshLayout = null;
    target.errorView = null;
    target.menuView = null;
  }
}
