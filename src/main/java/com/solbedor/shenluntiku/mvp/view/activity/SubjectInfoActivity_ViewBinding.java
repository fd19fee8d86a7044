/*
 * Binds SubjectInfoActivity's menuView from the source view and sets it back to null on unbind. A
 * missing or wrongly typed view fails at construction.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class SubjectInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind.
   */
  private SubjectInfoActivity target;

  @UiThread
  public SubjectInfoActivity_ViewBinding(SubjectInfoActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if menuView is absent or is not a LinearLayout.
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectInfoActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the menu view so it does not outlive the layout.
    target.menuView = null;
  }
}
