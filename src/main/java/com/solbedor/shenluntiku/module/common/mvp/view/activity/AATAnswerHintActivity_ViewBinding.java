/*
 * Connects the hint screen's layout to the activity: the constructor looks up both layouts and
 * both card buttons and wires the buttons to onFirstClick and onSecondClick, and unbind undoes all
 * of it. The button views are kept here only so unbind can remove their listeners.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class AATAnswerHintActivity_ViewBinding implements Unbinder {
  private AATAnswerHintActivity target;

  private View firstCardButton;

  private View secondCardButton;

  @UiThread
  public AATAnswerHintActivity_ViewBinding(final AATAnswerHintActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout missing any of these ids fails at binding time rather
    // than later with a null field.
    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.firstLayout, "field 'firstLayout'", LinearLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.secondLayout, "field 'secondLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.firstCardBT, "method 'onFirstClick'");
    firstCardButton = view;
    // Debouncing listeners drop clicks that arrive in quick succession, so a rapid double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onFirstClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.secondCardBT, "method 'onSecondClick'");
    secondCardButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSecondClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AATAnswerHintActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLayout = null;
    target.secondLayout = null;

    firstCardButton.setOnClickListener(null);
    firstCardButton = null;
    secondCardButton.setOnClickListener(null);
    secondCardButton = null;
  }
}
