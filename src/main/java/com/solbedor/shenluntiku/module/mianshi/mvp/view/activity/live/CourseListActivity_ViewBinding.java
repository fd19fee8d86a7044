/*
 * Connects CourseListActivity to its layout: the constructor finds the menu container in the
 * source view and stores it on the activity, and unbind clears that reference.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  @UiThread
  public CourseListActivity_ViewBinding(CourseListActivity target, View source) {
    this.target = target;

    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind call fails here, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
  }
}
