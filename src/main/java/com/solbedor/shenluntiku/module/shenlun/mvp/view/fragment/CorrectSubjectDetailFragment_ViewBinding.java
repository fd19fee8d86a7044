/*
 * Binds CorrectSubjectDetailFragment's text view and TouchScroll to the ids h5TV and scrollView,
 * failing on a missing id or a wrong class. unbind nulls both fields and throws if it is called a
 * second time.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.scroll.TouchScroll;

public class CorrectSubjectDetailFragment_ViewBinding implements Unbinder {
  private CorrectSubjectDetailFragment target;

  @UiThread
  public CorrectSubjectDetailFragment_ViewBinding(CorrectSubjectDetailFragment target,
      View source) {
    this.target = target;

    target.h5TV = Utils.findRequiredViewAsType(source, R.id.h5TV, "field 'h5TV'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", TouchScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectSubjectDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind hits the check above.
    this.target = null;

    target.h5TV = null;
    target.scrollView = null;
  }
}
