/*
 * Binds an InputVerCodeActivity to its layout: the code input, help label, resend label and phone
 * label are found in the source view and written to the activity's fields. The help and resend
 * labels get click handlers that call onClickHelp and onClickReget. Both clickable views are also
 * kept here so unbind can detach their listeners after clearing the fields, and unbind works only
 * once.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.CodeInputView;

public class InputVerCodeActivity_ViewBinding implements Unbinder {
  private InputVerCodeActivity target;

  private View helpView;

  private View regetView;

  @UiThread
  public InputVerCodeActivity_ViewBinding(final InputVerCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the source view or the view is not of
    // the requested type.
    target.codeInputView = Utils.findRequiredViewAsType(source, R.id.codeInputView, "field 'codeInputView'", CodeInputView.class);
    view = Utils.findRequiredView(source, R.id.helpTV, "field 'helpTv' and method 'onClickHelp'");
    target.helpTv = Utils.castView(view, R.id.helpTV, "field 'helpTv'", TextView.class);
    helpView = view;
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.regetTV, "field 'regetTV' and method 'onClickReget'");
    target.regetTV = Utils.castView(view, R.id.regetTV, "field 'regetTV'", TextView.class);
    regetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReget();
      }
    });
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.phoneTV, "field 'phoneTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputVerCodeActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeInputView = null;
    target.helpTv = null;
    target.regetTV = null;
    target.phoneTV = null;

    // Listeners are removed last so neither label keeps a reference to the activity through its
    // click handler.
    helpView.setOnClickListener(null);
    helpView = null;
    regetView.setOnClickListener(null);
    regetView = null;
  }
}
