/*
 * Wires the thirteen views of ExercisesBankActivity to its layout. The constructor looks up each
 * view by id in the source view and stores it in the matching field, failing at once if a required
 * view is missing. unbind releases the activity and sets every field back to null, so the activity
 * no longer holds the views.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class ExercisesBankActivity_ViewBinding implements Unbinder {
  private ExercisesBankActivity target;

  @UiThread
  public ExercisesBankActivity_ViewBinding(ExercisesBankActivity target, View source) {
    this.target = target;

    // topView is bound as a plain View with no type check, since the activity only calls
    // setVisibility on it.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.postOptTV = Utils.findRequiredViewAsType(source, R.id.postOptTV, "field 'postOptTV'", TextView.class);
    target.postOptView = Utils.findRequiredViewAsType(source, R.id.postOptView, "field 'postOptView'", LinearLayout.class);
    target.areaOptTV = Utils.findRequiredViewAsType(source, R.id.areaOptTV, "field 'areaOptTV'", TextView.class);
    target.areaOptView = Utils.findRequiredViewAsType(source, R.id.areaOptView, "field 'areaOptView'", LinearLayout.class);
    target.yearOptTV = Utils.findRequiredViewAsType(source, R.id.yearOptTV, "field 'yearOptTV'", TextView.class);
    target.yearOptView = Utils.findRequiredViewAsType(source, R.id.yearOptView, "field 'yearOptView'", LinearLayout.class);
    target.typeOptTV = Utils.findRequiredViewAsType(source, R.id.typeOptTV, "field 'typeOptTV'", TextView.class);
    target.typeOptView = Utils.findRequiredViewAsType(source, R.id.typeOptView, "field 'typeOptView'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesBankActivity target = this.target;
    // Binding happens once: after the first unbind the target is null, so a second call throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view tree; after this, any
    // callback that reads a view field gets null.
    target.topView = null;
    target.postOptTV = null;
    target.postOptView = null;
    target.areaOptTV = null;
    target.areaOptView = null;
    target.yearOptTV = null;
    target.yearOptView = null;
    target.typeOptTV = null;
    target.typeOptView = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.errorView = null;
    target.menuView = null;
  }
}
