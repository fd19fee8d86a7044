/*
 * Assigns CorrectEvaluateActivity's six view fields from views found by id in source, and clears
 * them again in unbind. unbind may run once per construction; a second call throws
 * IllegalStateException because target was already set to null.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.willy.ratingbar.BaseRatingBar;

public class CorrectEvaluateActivity_ViewBinding implements Unbinder {
  private CorrectEvaluateActivity target;

  @UiThread
  public CorrectEvaluateActivity_ViewBinding(CorrectEvaluateActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class,
    // and the message names the field from the description string.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", BaseRatingBar.class);
    target.labelList = Utils.findRequiredViewAsType(source, R.id.labelList, "field 'labelList'", RecyclerView.class);
    target.evaluateET = Utils.findRequiredViewAsType(source, R.id.evaluateET, "field 'evaluateET'", EditText.class);
    target.evaluateBtn = Utils.findRequiredViewAsType(source, R.id.evaluateBtn, "field 'evaluateBtn'", Button.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated call fail at the check above.
    this.target = null;

    target.contentLayout = null;
    target.ratingBar = null;
    target.labelList = null;
    target.evaluateET = null;
    target.evaluateBtn = null;
    target.errorView = null;
  }
}
