/*
 * Binds AATAnswerSubmitActivity's views and click handlers to the inflated layout and undoes the
 * binding on unbind. The constructor looks up each required id, casts it into the activity's
 * fields and wires the three image buttons to onCancelClick, onShootClick and onSubmitClick.
 * Unbind clears those fields and listeners and may run only once.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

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

  /**
   * The clickable views are kept here because unbind removes their listeners after the activity's
   * own fields have already been nulled.
   */
  private View cancelView;

  private View shootView;

  private View confirmView;

  @UiThread
  public AATAnswerSubmitActivity_ViewBinding(final AATAnswerSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description when the id is missing from the layout, so a renamed id
    // fails at bind time.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelIV, "field 'cancelIV' and method 'onCancelClick'");
    target.cancelIV = Utils.castView(view, R.id.cancelIV, "field 'cancelIV'", ImageView.class);
    cancelView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has gone through the
    // main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shootIV, "field 'shootIV' and method 'onShootClick'");
    target.shootIV = Utils.castView(view, R.id.shootIV, "field 'shootIV'", ImageView.class);
    shootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShootClick();
      }
    });
    // The confirmIV view goes into the field named confirmTV.
    view = Utils.findRequiredView(source, R.id.confirmIV, "field 'confirmTV' and method 'onSubmitClick'");
    target.confirmTV = Utils.castView(view, R.id.confirmIV, "field 'confirmTV'", ImageView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AATAnswerSubmitActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
    target.cancelIV = null;
    target.shootIV = null;
    target.confirmTV = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    shootView.setOnClickListener(null);
    shootView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
