/*
 * Finds the edit screen's card sheet and menu container in the inflated layout by id and stores
 * them into the activity's fields, throwing if either is absent or of another type. unbind clears
 * both references.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.CardSheetView;

public class AATAnswerEditActivity_ViewBinding implements Unbinder {
  private AATAnswerEditActivity target;

  @UiThread
  public AATAnswerEditActivity_ViewBinding(AATAnswerEditActivity target, View source) {
    this.target = target;

    target.cardSheetView = Utils.findRequiredViewAsType(source, R.id.cardSheetView, "field 'cardSheetView'", CardSheetView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AATAnswerEditActivity target = this.target;
    // unbind works once: target is nulled first, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardSheetView = null;
    target.menuView = null;
  }
}
