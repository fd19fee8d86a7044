/*
 * Looks up the five views ExercisesCommentActivity uses and assigns them to its fields, then
 * clears them again on unbind.
 */
package com.solbedor.shenluntiku.mvp.view.activity.interview.respond;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.willy.ratingbar.BaseRatingBar;

public class ExercisesCommentActivity_ViewBinding implements Unbinder {
  private ExercisesCommentActivity target;

  @UiThread
  public ExercisesCommentActivity_ViewBinding(ExercisesCommentActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the layout or the view is not of the
    // expected class, so a layout change surfaces here rather than later as a null field.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    target.commentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'commentLayout'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", BaseRatingBar.class);
    target.commentTV = Utils.findRequiredViewAsType(source, R.id.commentTV, "field 'commentTV'", EditText.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of silently running twice.
    ExercisesCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.menuView = null;
    target.commentLayout = null;
    target.ratingBar = null;
    target.commentTV = null;
    target.errorView = null;
  }
}
