/*
 * Connects the goonBtn view in GoonFragment's layout to its onGoonClick method through a
 * debouncing click listener, and undoes that wiring on unbind. The constructor runs on the UI
 * thread with the inflated root view, and findRequiredView fails if the layout has no goonBtn.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class GoonFragment_ViewBinding implements Unbinder {
  private GoonFragment target;

  /**
   * Kept only so unbind can detach the listener set on it.
   */
  private View viewGoonBtn;

  @UiThread
  public GoonFragment_ViewBinding(final GoonFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goonBtn, "method 'onGoonClick'");
    viewGoonBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGoonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Guards against a repeated unbind: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewGoonBtn.setOnClickListener(null);
    viewGoonBtn = null;
  }
}
