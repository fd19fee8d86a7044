/*
 * Binds the result page's flexbox, count text, three digit images and PointView into the
 * fragment's fields, and sends submit clicks to submitClick through a debouncing listener. unbind
 * nulls every field and removes the listener, and it may run only once.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PointView;

public class AssessmentResultFragment_ViewBinding implements Unbinder {
  private AssessmentResultFragment target;

  private View submitBtnView;

  @UiThread
  public AssessmentResultFragment_ViewBinding(AssessmentResultFragment target, View source) {
    this.target = target;

    View view;
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexboxLayout'", FlexboxLayout.class);
    target.totalFinishTV = Utils.findRequiredViewAsType(source, R.id.totalFinishTV, "field 'totalFinishTV'", TextView.class);
    // The ids ending in TV are looked up as ImageView; findRequiredViewAsType throws if the
    // layout's view there is of another type.
    target.rightPointIV = Utils.findRequiredViewAsType(source, R.id.rightPointTV, "field 'rightPointIV'", ImageView.class);
    target.leftPointIV = Utils.findRequiredViewAsType(source, R.id.leftPointTV, "field 'leftPointIV'", ImageView.class);
    target.thirdPointIV = Utils.findRequiredViewAsType(source, R.id.thirdPointTV, "field 'thirdPointIV'", ImageView.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.pointView, "field 'pointView'", PointView.class);
    // The submit button is found only for its click and is not stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'submitClick'");
    submitBtnView = view;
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
    AssessmentResultFragment target = this.target;
    // A second unbind throws because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.totalFinishTV = null;
    target.rightPointIV = null;
    target.leftPointIV = null;
    target.thirdPointIV = null;
    target.pointView = null;

    // Removing the listener stops the button from keeping a reference to the fragment through the
    // anonymous class.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
