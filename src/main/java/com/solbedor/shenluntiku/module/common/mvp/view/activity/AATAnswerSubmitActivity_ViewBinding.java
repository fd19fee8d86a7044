/*
 * Connects AATAnswerSubmitActivity's view fields to the inflated layout and routes taps on the
 * cancel, shoot and confirm buttons to its click methods. The constructor looks up each id in
 * source; the required-view lookups fail when an id is missing. It keeps every clickable view so
 * that unbind can detach its listener and release the target.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class AATAnswerSubmitActivity_ViewBinding implements Unbinder {
  private AATAnswerSubmitActivity target;

  private View cancelView;

  private View shootView;

  private View confirmView;

  @UiThread
  public AATAnswerSubmitActivity_ViewBinding(final AATAnswerSubmitActivity target, View source) {
    this.target = target;

    View view;
    // menuImage is not bound here, because the activity inflates it itself in setupExplainMenu.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelIV, "field 'cancelIV' and method 'onCancelClick'");
    target.cancelIV = Utils.castView(view, R.id.cancelIV, "field 'cancelIV'", ImageView.class);
    cancelView = view;
    // DebouncingOnClickListener drops taps that arrive before the previous click has been handled.
    // Quick double taps therefore call onCancelClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shootIV, "field 'shootIV' and method 'onShootClick'");
    target.shootIV = Utils.castView(view, R.id.shootIV, "field 'shootIV'", ImageView.class);
    shootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShootClick();
      }
    });
    // The layout id is confirmIV, but the target field is confirmTV. The error text names the
    // field so that a failed lookup points at it.
    view = Utils.findRequiredView(source, R.id.confirmIV, "field 'confirmTV' and method 'onSubmitClick'");
    target.confirmTV = Utils.castView(view, R.id.confirmIV, "field 'confirmTV'", ImageView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AATAnswerSubmitActivity target = this.target;
    // Nulling target first makes a second unbind call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
    target.cancelIV = null;
    target.shootIV = null;
    target.confirmTV = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable after unbind.
    cancelView.setOnClickListener(null);
    cancelView = null;
    shootView.setOnClickListener(null);
    shootView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
