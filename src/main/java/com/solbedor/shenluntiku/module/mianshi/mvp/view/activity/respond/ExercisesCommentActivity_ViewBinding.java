/*
 * Connects the @BindView fields of ExercisesCommentActivity to views in its inflated layout. The
 * constructor looks up each id in source and stores the view on the activity, and unbind sets
 * those fields back to null. It has to run after the layout exists, and unbind may run only once
 * per instance.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.willy.ratingbar.BaseRatingBar;

public class ExercisesCommentActivity_ViewBinding implements Unbinder {
  private ExercisesCommentActivity target;

  @UiThread
  public ExercisesCommentActivity_ViewBinding(ExercisesCommentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and the
    // error names the field that failed.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", BaseRatingBar.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.commentTV, "field 'commentTV'", EditText.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesCommentActivity target = this.target;
    // A second unbind finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity once
    // unbinding starts.
    this.target = null;

    target.menuView = null;
    target.commentLayout = null;
    target.ratingBar = null;
    target.commentTV = null;
    target.errorView = null;
  }
}
