/*
 * Binds CourseListActivity's menuView field to the LinearLayout with id menuView in the given
 * root, and nulls it again in unbind. A second unbind throws IllegalStateException.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.live;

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

    // Throws if the id is absent from the root or the view found is not a LinearLayout.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
  }
}
