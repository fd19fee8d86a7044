/*
 * Binds AATAnswerExplainActivity's icon and link fields, sends clicks on the link to
 * onSystemSetClick, and undoes both on unbind. The cameraSet view is both the setTV field and the
 * click source, so it is looked up once, cast, and kept in clickView so that unbind can remove its
 * listener.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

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

  private View clickView;

  @UiThread
  public AATAnswerExplainActivity_ViewBinding(AATAnswerExplainActivity target, View source) {
    this.target = target;

    target.cameraStateIV = Utils.findRequiredViewAsType(source, R.id.cameraStateIcon, "field 'cameraStateIV'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.cameraSet, "field 'setTV' and method 'onSystemSetClick'");
    target.setTV = Utils.castView(view, R.id.cameraSet, "field 'setTV'", TextView.class);
    clickView = view;
    // The debouncing listener ignores further clicks until the main thread's next frame, so a fast
    // double tap opens settings only once.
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
    // Nulling target on the first call makes a second unbind throw here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraStateIV = null;
    target.setTV = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
