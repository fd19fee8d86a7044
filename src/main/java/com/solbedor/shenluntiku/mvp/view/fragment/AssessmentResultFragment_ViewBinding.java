/*
 * Binds AssessmentResultFragment's views and routes its submit button's clicks to submitClick. The
 * three point image fields are looked up under ids ending in TV, so the layout must declare those
 * ids on ImageViews or binding throws. unbind clears both the fields and the button listener.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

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
import com.solbedor.shenluntiku.mvp.view.widget.PointView;

public class AssessmentResultFragment_ViewBinding implements Unbinder {
  private AssessmentResultFragment target;

  private View submitView;

  @UiThread
  public AssessmentResultFragment_ViewBinding(final AssessmentResultFragment target, View source) {
    this.target = target;

    // Reused only for the submit button, which is also kept in submitView so unbind can detach its
    // listener.
    View view;
    target.flexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexbox, "field 'flexboxLayout'", FlexboxLayout.class);
    target.totalFinishTV = Utils.findRequiredViewAsType(source, R.id.totalFinishTV, "field 'totalFinishTV'", TextView.class);
    target.rightPointIV = Utils.findRequiredViewAsType(source, R.id.rightPointTV, "field 'rightPointIV'", ImageView.class);
    target.leftPointIV = Utils.findRequiredViewAsType(source, R.id.leftPointTV, "field 'leftPointIV'", ImageView.class);
    target.thirdPointIV = Utils.findRequiredViewAsType(source, R.id.thirdPointTV, "field 'thirdPointIV'", ImageView.class);
    target.pointView = Utils.findRequiredViewAsType(source, R.id.pointView, "field 'pointView'", PointView.class);
    // The "method 'submitClick'" text appears in the exception if the layout lacks submitBtn.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'submitClick'");
    submitView = view;
    // DebouncingOnClickListener drops clicks fired in quick succession, so rapid taps call
    // submitClick once.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flexboxLayout = null;
    target.totalFinishTV = null;
    target.rightPointIV = null;
    target.leftPointIV = null;
    target.thirdPointIV = null;
    target.pointView = null;

    // Removing the listener stops the button from holding a reference to the fragment after
    // unbind.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
