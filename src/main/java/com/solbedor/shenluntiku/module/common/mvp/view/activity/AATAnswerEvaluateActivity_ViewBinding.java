/*
 * Finds the evaluate screen's seven views by id in the inflated layout and assigns each, cast to
 * its declared type, into the matching activity field. Butterknife's findRequiredViewAsType throws
 * when an id is missing or the view has another type, so the layout must contain all seven. unbind
 * nulls the same fields so the activity no longer holds its views.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.imagepickeview.ImageAddPickerView;
import com.willy.ratingbar.BaseRatingBar;

public class AATAnswerEvaluateActivity_ViewBinding implements Unbinder {
  private AATAnswerEvaluateActivity target;

  @UiThread
  public AATAnswerEvaluateActivity_ViewBinding(AATAnswerEvaluateActivity target, View source) {
    this.target = target;

    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", ScrollView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", BaseRatingBar.class);
    target.labelList = Utils.findRequiredViewAsType(source, R.id.labelList, "field 'labelList'", RecyclerView.class);
    target.evaluateET = Utils.findRequiredViewAsType(source, R.id.evaluateET, "field 'evaluateET'", EditText.class);
    // The resource id is spelled imageAddpickerView with a lowercase p while the field uses
    // imageAddPickerView; the lookup follows the layout's id, not the field name.
    target.imageAddPickerView = Utils.findRequiredViewAsType(source, R.id.imageAddpickerView, "field 'imageAddPickerView'", ImageAddPickerView.class);
    target.evaluateBtn = Utils.findRequiredViewAsType(source, R.id.evaluateBtn, "field 'evaluateBtn'", Button.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AATAnswerEvaluateActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.ratingBar = null;
    target.labelList = null;
    target.evaluateET = null;
    target.imageAddPickerView = null;
    target.evaluateBtn = null;
    target.errorView = null;
  }
}
