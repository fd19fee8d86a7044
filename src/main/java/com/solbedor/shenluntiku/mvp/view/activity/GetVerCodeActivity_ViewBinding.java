/*
 * Connects GetVerCodeActivity's annotated fields to views under a root and routes taps on five
 * views to their handler methods. Each lookup is required: a missing view, or one of the wrong
 * type, fails with the quoted field or method description. A view that both fills a field and
 * takes a click is found once and then cast, so the same instance gets the listener. Every
 * listener is debounced and calls into the target. unbind clears the fields, detaches each
 * listener and drops the stored views.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class GetVerCodeActivity_ViewBinding implements Unbinder {
  private GetVerCodeActivity target;

  /**
   * The five view fields starting here keep the clicked views so unbind can detach their
   * listeners; cannotLoginBtn, protocolBtn and readView are held nowhere else.
   */
  private View viewCannotLoginBtn;

  private View viewVerCodeIV;

  private View viewReadView;

  private View viewProtocolBtn;

  private View viewNextBtn;

  @UiThread
  public GetVerCodeActivity_ViewBinding(final GetVerCodeActivity target, View source) {
    this.target = target;

    View view;
    target.readCB = Utils.findRequiredViewAsType(source, R.id.readCB, "field 'readCB'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    viewNextBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'phoneET'", EditText.class);
    target.verCodeET = Utils.findRequiredViewAsType(source, R.id.verCodeET, "field 'verCodeET'", EditText.class);
    // Kept as a plain View because the activity needs only View methods on it.
    target.verCodeView = Utils.findRequiredView(source, R.id.verCodeView, "field 'verCodeView'");
    view = Utils.findRequiredView(source, R.id.verCodeIV, "field 'verCodeIV' and method 'onVerCodeIVClick'");
    target.verCodeIV = Utils.castView(view, R.id.verCodeIV, "field 'verCodeIV'", ImageView.class);
    viewVerCodeIV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerCodeIVClick();
      }
    });
    target.reloginTipTV = Utils.findRequiredViewAsType(source, R.id.reloginTipTV, "field 'reloginTipTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cannotLoginBtn, "method 'onCannotLoginClick'");
    viewCannotLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCannotLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolBtn, "method 'onProtocolClick'");
    viewProtocolBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.readView, "method 'onReadClick'");
    viewReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GetVerCodeActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled on the activity so it holds no view references after unbinding.
    target.readCB = null;
    target.nextBtn = null;
    target.phoneET = null;
    target.verCodeET = null;
    target.verCodeView = null;
    target.verCodeIV = null;
    target.reloginTipTV = null;

    // Listeners are removed before the stored views are dropped, so those views stop calling into
    // the released activity.
    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
    viewVerCodeIV.setOnClickListener(null);
    viewVerCodeIV = null;
    viewCannotLoginBtn.setOnClickListener(null);
    viewCannotLoginBtn = null;
    viewProtocolBtn.setOnClickListener(null);
    viewProtocolBtn = null;
    viewReadView.setOnClickListener(null);
    viewReadView = null;
  }
}
