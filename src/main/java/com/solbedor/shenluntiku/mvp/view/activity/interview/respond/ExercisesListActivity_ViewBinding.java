/*
 * Fills the list activity's five view fields from its inflated layout and clears them again on
 * unbind. Every lookup uses ButterKnife's required-view helpers, so a layout that lacks one of
 * these ids fails while binding, not later with a null field. topView is kept as a plain View; the
 * others are cast to their declared types.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.topView = null;
    target.swipeRefreshLayout = null;
    target.listView = null;
    target.errorView = null;
    target.menuView = null;
  }
}
