/*
 * Binds the explain screen's camera icon and settings text into the activity, and wires the
 * settings view so a click calls onSystemSetClick. unbind clears both fields and removes the click
 * listener.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class AATAnswerExplainActivity_ViewBinding implements Unbinder {
  private AATAnswerExplainActivity target;

  private View setView;

  @UiThread
  public AATAnswerExplainActivity_ViewBinding(AATAnswerExplainActivity target, View source) {
    this.target = target;

    target.cameraStateIV = Utils.findRequiredViewAsType(source, R.id.cameraStateIcon, "field 'cameraStateIV'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler; the description names both so a
    // missing-view error points at each use.
    view = Utils.findRequiredView(source, R.id.cameraSet, "field 'setTV' and method 'onSystemSetClick'");
    target.setTV = Utils.castView(view, R.id.cameraSet, "field 'setTV'", TextView.class);
    setView = view;
    // Butterknife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a rapid double tap opens settings once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemSetClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AATAnswerExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraStateIV = null;
    target.setTV = null;

    // setView is kept so this listener, which holds target, can be removed here.
    setView.setOnClickListener(null);
    setView = null;
  }
}
