/*
 * Binds PrintReportActivity's email field and print button from the inflated layout and routes
 * button clicks to onPrintReportClick through a debouncing listener. unbind clears both fields and
 * detaches the listener, and may run only once.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class PrintReportActivity_ViewBinding implements Unbinder {
  private PrintReportActivity target;

  private View printReportView;

  @UiThread
  public PrintReportActivity_ViewBinding(final PrintReportActivity target, View source) {
    this.target = target;

    View view;
    target.emailET = Utils.findRequiredViewAsType(source, R.id.emailET, "field 'emailET'", EditText.class);
    view = Utils.findRequiredView(source, R.id.printReportBtn, "field 'printReportBtn' and method 'onPrintReportClick'");
    target.printReportBtn = Utils.castView(view, R.id.printReportBtn, "field 'printReportBtn'", Button.class);
    // The button view is also kept here, so unbind can remove its listener after the target's own
    // field has been set to null.
    printReportView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onPrintReportClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrintReportClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintReportActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailET = null;
    target.printReportBtn = null;

    printReportView.setOnClickListener(null);
    printReportView = null;
  }
}
