/*
 * Finds LoginActivity's two text fields by id and routes taps on the login button to onLogin;
 * unbind() reverses both steps and may run only once.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The login button has no field in the activity, so this reference is the only way to remove its
   * listener.
   */
  private View view;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.userNameTV = Utils.findRequiredViewAsType(source, R.id.userNameTV, "field 'userNameTV'", EditText.class);
    target.passwordTV = Utils.findRequiredViewAsType(source, R.id.passwordTV, "field 'passwordTV'", EditText.class);
    view = Utils.findRequiredView(source, R.id.button, "method 'onLogin'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind already ran; a second call throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTV = null;
    target.passwordTV = null;

    this.view.setOnClickListener(null);
    this.view = null;
  }
}
