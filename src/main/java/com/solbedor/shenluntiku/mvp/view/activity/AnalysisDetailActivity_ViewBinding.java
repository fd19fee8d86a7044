/*
 * Butter Knife binding that finds the required menuView LinearLayout in the source view when it is
 * constructed and clears that field on unbind.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class AnalysisDetailActivity_ViewBinding implements Unbinder {
  private AnalysisDetailActivity target;

  @UiThread
  public AnalysisDetailActivity_ViewBinding(AnalysisDetailActivity target, View source) {
    this.target = target;

    // Fails if R.id.menuView is missing from the view or is not a LinearLayout.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnalysisDetailActivity target = this.target;
    // unbind can run only once; because the first call nulls target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuView = null;
  }
}
