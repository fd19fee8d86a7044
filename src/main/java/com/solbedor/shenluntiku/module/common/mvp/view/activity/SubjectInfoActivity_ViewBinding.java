/*
 * ButterKnife binding that looks up menuView and nulls it on unbind. The lookup throws if the
 * layout lacks a LinearLayout with that ID, and a second unbind throws.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class SubjectInfoActivity_ViewBinding implements Unbinder {
  private SubjectInfoActivity target;

  @UiThread
  public SubjectInfoActivity_ViewBinding(SubjectInfoActivity target, View source) {
    this.target = target;

    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail fast.
    this.target = null;

    target.menuView = null;
  }
}
