/*
 * Looks up each @BindView field of ExercisesBankActivity by id in the given root view and assigns
 * it. Every field is type-checked except topView, which stays a plain View. unbind nulls the same
 * thirteen fields and the stored target, and calling it again throws IllegalStateException. No
 * click listeners are bound here; the activity attaches its own in bindListeners.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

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
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;

public class ExercisesBankActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private ExercisesBankActivity target;

  @UiThread
  public ExercisesBankActivity_ViewBinding(ExercisesBankActivity target, View source) {
    this.target = target;

    // A missing id throws during construction with the quoted field name in the message. A layout
    // that lacks one of these views therefore fails at once, not later through a null field.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.postOptTV = Utils.findRequiredViewAsType(source, R.id.postOptTV, "field 'postOptTV'", TextView.class);
    target.postOptView = Utils.findRequiredViewAsType(source, R.id.postOptView, "field 'postOptView'", LinearLayout.class);
    target.areaOptTV = Utils.findRequiredViewAsType(source, R.id.areaOptTV, "field 'areaOptTV'", TextView.class);
    target.areaOptView = Utils.findRequiredViewAsType(source, R.id.areaOptView, "field 'areaOptView'", LinearLayout.class);
    target.yearOptTV = Utils.findRequiredViewAsType(source, R.id.yearOptTV, "field 'yearOptTV'", TextView.class);
    target.yearOptView = Utils.findRequiredViewAsType(source, R.id.yearOptView, "field 'yearOptView'", LinearLayout.class);
    target.typeOptTV = Utils.findRequiredViewAsType(source, R.id.typeOptTV, "field 'typeOptTV'", TextView.class);
    target.typeOptView = Utils.findRequiredViewAsType(source, R.id.typeOptView, "field 'typeOptView'", LinearLayout.class);
    // The RecyclerView id here is listView, and the activity's adapter is bound to this view.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    // Required like the rest; initMenu in the activity adds its menu text to this container.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesBankActivity target = this.target;
    // A repeated unbind throws here instead of nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared. No view references or listeners are held in this class, so
    // nothing more needs releasing.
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
