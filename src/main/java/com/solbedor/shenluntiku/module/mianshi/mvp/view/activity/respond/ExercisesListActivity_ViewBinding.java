/*
 * Looks up the five views that ExercisesListActivity binds by id under the given root view and
 * assigns them to its fields; unbind sets them to null again. Each lookup is required, so a layout
 * missing one of these ids fails when the binding is constructed, not later when a field is used.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class ExercisesListActivity_ViewBinding implements Unbinder {
  private ExercisesListActivity target;

  @UiThread
  public ExercisesListActivity_ViewBinding(ExercisesListActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesListActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.topView = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.errorView = null;
    target.menuView = null;
  }
}
