/*
 * Connects IdentityInfoFragment's layout to its fields and click handlers. The constructor looks
 * up the student, job and next views and stores them on the fragment. It also attaches debounced
 * listeners that call onLeftClick, onRightClick and onNextClick. Each clicked view is kept here as
 * well, so unbind can detach its listener and clear every reference it set.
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

public class IdentityInfoFragment_ViewBinding implements Unbinder {
  private IdentityInfoFragment target;

  /**
   * These three fields hold the same views as the fragment's fields, so unbind can still reach
   * them after it has nulled the fragment's copies.
   */
  private View studentClickView;

  private View jobClickView;

  private View nextClickView;

  @UiThread
  public IdentityInfoFragment_ViewBinding(final IdentityInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the exception message
    // uses this description string.
    view = Utils.findRequiredView(source, R.id.studentView, "field 'studentView' and method 'onLeftClick'");
    target.studentView = Utils.castView(view, R.id.studentView, "field 'studentView'", LinearLayout.class);
    studentClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so a quick double tap calls onLeftClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.jobView, "field 'jobView' and method 'onRightClick'");
    target.jobView = Utils.castView(view, R.id.jobView, "field 'jobView'", LinearLayout.class);
    jobClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityInfoFragment target = this.target;
    // The first call sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.studentView = null;
    target.jobView = null;
    target.nextBtn = null;

    // Removing the listeners, and not only nulling the fields, stops the anonymous listeners from
    // keeping a reference to the fragment through its views.
    studentClickView.setOnClickListener(null);
    studentClickView = null;
    jobClickView.setOnClickListener(null);
    jobClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
