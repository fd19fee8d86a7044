/*
 * Binds the answer sheet's flexbox, tip view and submit button into the fragment's fields, and
 * sends submit clicks to submitClick. The constructor runs against the inflated layout, and unbind
 * reverses each step and may run only once.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.solbedor.shenluntiku.R;

public class AssessmentAnswerSheetFragment_ViewBinding implements Unbinder {
  private AssessmentAnswerSheetFragment target;

  private View submitBtnView;

  @UiThread
  public AssessmentAnswerSheetFragment_ViewBinding(AssessmentAnswerSheetFragment target,
      View source) {
    this.target = target;

    View view;
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexboxLayout'", FlexboxLayout.class);
    target.unAnswerTipView = Utils.findRequiredView(source, R.id.unAnswerTipView, "field 'unAnswerTipView'");
    // One lookup serves both the field and the click handler; the description string goes into the
    // error thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'submitBtn' and method 'submitClick'");
    target.submitBtn = Utils.castView(view, R.id.submitBtn, "field 'submitBtn'", Button.class);
    submitBtnView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has handled,
    // so a double tap posts event 1010 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentAnswerSheetFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.unAnswerTipView = null;
    target.submitBtn = null;

    // Removing the listener stops the button from keeping a reference to the fragment through the
    // anonymous class.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
