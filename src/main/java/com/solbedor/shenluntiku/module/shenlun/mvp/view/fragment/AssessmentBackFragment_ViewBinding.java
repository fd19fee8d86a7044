/*
 * Wires goonBtn in the back page to onGoonClick through a debouncing listener. No fields are
 * bound; the button view is kept only so unbind can remove its listener.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class AssessmentBackFragment_ViewBinding implements Unbinder {
  private AssessmentBackFragment target;

  private View goonBtnView;

  @UiThread
  public AssessmentBackFragment_ViewBinding(AssessmentBackFragment target, View source) {
    this.target = target;

    View view;
    // Throws with a message naming onGoonClick if the layout has no goonBtn.
    view = Utils.findRequiredView(source, R.id.goonBtn, "method 'onGoonClick'");
    goonBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssessmentBackFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    goonBtnView.setOnClickListener(null);
    goonBtnView = null;
  }
}
