/*
 * Binds the seven views of a CExamInfoActivity layout into the activity's fields, and unbind later
 * clears them. The constructor looks up each view by id in the given root view. unbind nulls the
 * same fields, so the activity keeps no view references after teardown.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.bishi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class CExamInfoActivity_ViewBinding implements Unbinder {
  private CExamInfoActivity target;

  @UiThread
  public CExamInfoActivity_ViewBinding(CExamInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout and the field types must stay in step.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.hintLL = Utils.findRequiredViewAsType(source, R.id.hintLL, "field 'hintLL'", LinearLayout.class);
    target.hintTV = Utils.findRequiredViewAsType(source, R.id.hintTV, "field 'hintTV'", TextView.class);
    target.examTypeLL = Utils.findRequiredViewAsType(source, R.id.examTypeLL, "field 'examTypeLL'", LinearLayout.class);
    target.examTypeTV = Utils.findRequiredViewAsType(source, R.id.examTypeTV, "field 'examTypeTV'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CExamInfoActivity target = this.target;
    // A second unbind call throws, because the first call set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.contentLayout = null;
    target.hintLL = null;
    target.hintTV = null;
    target.examTypeLL = null;
    target.examTypeTV = null;
    target.confirmBtn = null;
    target.errorView = null;
  }
}
