/*
 * Looks up contentLayout and menuView in the given root view and stores them in the activity's
 * fields, and unbind later sets both back to null.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class CorrectPictureActivity_ViewBinding implements Unbinder {
  private CorrectPictureActivity target;

  @UiThread
  public CorrectPictureActivity_ViewBinding(CorrectPictureActivity target, View source) {
    this.target = target;

    // ButterKnife throws when the id is absent or the view is not a LinearLayout, and the quoted
    // text names the field in that message.
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectPictureActivity target = this.target;
    // Because target is cleared below, a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.menuView = null;
  }
}
