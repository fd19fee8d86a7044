/*
 * Binds the views of a GetVerCodeActivity from its layout and sends clicks on five views to the
 * activity's handler methods, then undoes it all in unbind. The constructor looks up each required
 * view in source and stores it in the activity's fields. It also keeps each clickable view in a
 * field of its own so that unbind can detach the listener later. Every click goes through a
 * debouncing listener, which filters repeated rapid clicks. unbind may run once, after the
 * constructor, and clears both the activity's fields and the listeners.
 */
package com.solbedor.shenluntiku.module.login.mvp.view.activity;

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
  /**
   * The activity being bound; it becomes null once unbind has run, and that is how a second unbind
   * is detected.
   */
  private GetVerCodeActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the cannot-login,
   * protocol and read views are not stored on the activity at all.
   */
  private View nextBtnView;
  private View verCodeIVView;
  private View cannotLoginView;
  private View protocolView;
  private View readView;

  @UiThread
  public GetVerCodeActivity_ViewBinding(GetVerCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source, so a layout that lacks one
    // of these views fails here rather than later with a null field.
    target.readCB = Utils.findRequiredViewAsType(source, R.id.readCB, "field 'readCB'", CheckBox.class);
    // The nextBtn view is looked up once and used both as the activity's field and as the click
    // target; castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'nextBtn' and method 'onNextClick'");
    target.nextBtn = Utils.castView(view, R.id.nextBtn, "field 'nextBtn'", Button.class);
    nextBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClick();
      }
    });
    target.phoneET = Utils.findRequiredViewAsType(source, R.id.phoneET, "field 'phoneET'", EditText.class);
    target.verCodeET = Utils.findRequiredViewAsType(source, R.id.verCodeET, "field 'verCodeET'", EditText.class);
    target.verCodeView = Utils.findRequiredView(source, R.id.verCodeView, "field 'verCodeView'");
    view = Utils.findRequiredView(source, R.id.verCodeIV, "field 'verCodeIV' and method 'onVerCodeIVClick'");
    target.verCodeIV = Utils.castView(view, R.id.verCodeIV, "field 'verCodeIV'", ImageView.class);
    verCodeIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerCodeIVClick();
      }
    });
    target.reloginTipTV = Utils.findRequiredViewAsType(source, R.id.reloginTipTV, "field 'reloginTipTV'", TextView.class);
    // This view is bound only for its click: no activity field is set, only the local reference
    // that unbind needs.
    view = Utils.findRequiredView(source, R.id.cannotLoginBtn, "method 'onCannotLoginClick'");
    cannotLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCannotLoginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolBtn, "method 'onProtocolClick'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocolClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.readView, "method 'onReadClick'");
    readView = view;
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
    // Reading target and then nulling it before anything else makes a second unbind throw instead
    // of running against an already cleared activity.
    GetVerCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readCB = null;
    target.nextBtn = null;
    target.phoneET = null;
    target.verCodeET = null;
    target.verCodeView = null;
    target.verCodeIV = null;
    target.reloginTipTV = null;

    // Removing each listener drops the reference that the anonymous listener holds back to the
    // activity.
    nextBtnView.setOnClickListener(null);
    nextBtnView = null;
    verCodeIVView.setOnClickListener(null);
    verCodeIVView = null;
    cannotLoginView.setOnClickListener(null);
    cannotLoginView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    readView.setOnClickListener(null);
    readView = null;
  }
}
