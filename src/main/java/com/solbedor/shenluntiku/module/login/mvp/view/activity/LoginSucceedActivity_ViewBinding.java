/*
 * Attaches a debounced click listener to goBtn that calls onGoToCompleteInfo and removes it in
 * unbind; the button is bound only to the method, not to a field. The lookup throws if goBtn is
 * missing from the layout.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class LoginSucceedActivity_ViewBinding implements Unbinder {
  private LoginSucceedActivity target;

  private View viewGoBtn;

  @UiThread
  public LoginSucceedActivity_ViewBinding(final LoginSucceedActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goBtn, "method 'onGoToCompleteInfo'");
    viewGoBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToCompleteInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewGoBtn.setOnClickListener(null);
    viewGoBtn = null;
  }
}
