/*
 * Finds six views in the root view and assigns them to CorrectSubjectActivity's fields. It also
 * wires a click on printTV to onPrintTVClick. unbind clears those fields and removes the click
 * listener.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.ErrorView;

public class CorrectSubjectActivity_ViewBinding implements Unbinder {
  private CorrectSubjectActivity target;

  /**
   * Kept so that unbind can detach the listener after the activity's field is cleared.
   */
  private View printTVView;

  @UiThread
  public CorrectSubjectActivity_ViewBinding(CorrectSubjectActivity target, View source) {
    this.target = target;

    View view;
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", RecyclerView.class);
    target.checkReport = Utils.findRequiredViewAsType(source, R.id.checkReport, "field 'checkReport'", Button.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.menuView, "field 'menuView'", LinearLayout.class);
    // printTV is first found as a plain View and then cast, so the same view object receives both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.printTV, "field 'printTV' and method 'onPrintTVClick'");
    target.printTV = Utils.castView(view, R.id.printTV, "field 'printTV'", TextView.class);
    printTVView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread handles the
    // re-enable it posts after the first click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrintTVClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CorrectSubjectActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentLayout = null;
    target.listView = null;
    target.checkReport = null;
    target.errorView = null;
    target.menuView = null;
    target.printTV = null;

    // The listener is removed so that the view no longer holds a reference back to the activity
    // through target.
    printTVView.setOnClickListener(null);
    printTVView = null;
  }
}
