/*
 * Wires FinishCourseActivity's three @BindView fields to views in the inflated layout, and clears
 * them again. The constructor assigns each field by its id; unbind nulls them and may run only
 * once.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;

public class FinishCourseActivity_ViewBinding implements Unbinder {
  private FinishCourseActivity target;

  @UiThread
  public FinishCourseActivity_ViewBinding(FinishCourseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, naming the quoted
    // field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishCourseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.errorView = null;
    target.menuView = null;
  }
}
