/*
 * Connects AATAnswerEditActivity's cardSheetView and menuView fields to the views with those ids
 * under the given root, and clears them on unbind. The constructor fails if either view is missing
 * or has another type, and a second unbind throws because the first one nulls target.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.CardSheetView;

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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardSheetView = null;
    target.menuView = null;
  }
}
