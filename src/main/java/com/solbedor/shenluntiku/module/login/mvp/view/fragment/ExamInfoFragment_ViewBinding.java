/*
 * Binds ExamInfoFragment's two option views and its Next button to an inflated view tree and
 * routes their clicks through debouncing listeners to the fragment's handlers. The binder keeps
 * its own reference to each clicked view, so unbind can null the fragment's fields first and then
 * detach the listeners.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class ExamInfoFragment_ViewBinding implements Unbinder {
  private ExamInfoFragment target;

  /**
   * Held here so unbind can still reach the views after it has nulled the fragment's fields.
   */
  private View leftClickView;
  private View rightClickView;
  private View nextClickView;

  @UiThread
  public ExamInfoFragment_ViewBinding(final ExamInfoFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.leftView, "field 'leftView' and method 'onLeftClick'");
    target.leftView = Utils.castView(view, R.id.leftView, "field 'leftView'", LinearLayout.class);
    leftClickView = view;
    // Rapid repeat clicks are ignored, so a double tap calls onLeftClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightView, "field 'rightView' and method 'onRightClick'");
    target.rightView = Utils.castView(view, R.id.rightView, "field 'rightView'", LinearLayout.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamInfoFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.rightView = null;
    target.nextBtn = null;

    // Detaching each listener drops the view's reference back to the fragment.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
