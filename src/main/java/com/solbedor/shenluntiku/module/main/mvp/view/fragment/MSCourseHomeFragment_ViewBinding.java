/*
 * Finds the error view and refresh layout of an MSCourseHomeFragment in its inflated layout and
 * assigns them to its fields; unbind nulls both and detaches the binding from the fragment.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.refresh.MyRefreshLayout;

public class MSCourseHomeFragment_ViewBinding implements Unbinder {
  private MSCourseHomeFragment target;

  @UiThread
  public MSCourseHomeFragment_ViewBinding(MSCourseHomeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not of the given type, with the quoted field name
    // in the message.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MyRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MSCourseHomeFragment target = this.target;
    // Calling unbind twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorView = null;
    target.refreshLayout = null;
  }
}
