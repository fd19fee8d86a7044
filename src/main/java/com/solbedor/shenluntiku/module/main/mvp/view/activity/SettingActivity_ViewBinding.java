/*
 * Connects SettingActivity's version label and its five clickable rows to the inflated layout. The
 * constructor assigns versionTV and gives each row a DebouncingOnClickListener that calls the
 * matching @OnClick method. Each row view is kept in a field so unbind can detach its listener and
 * drop the reference, and unbind may run only once.
 */
package com.solbedor.shenluntiku.module.main.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These row references exist only so unbind can remove their listeners later.
   */
  private View noticeView;

  private View agreementView;

  private View checkVersionView;

  private View exitView;

  private View baoKaoInfoView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView.
    target.versionTV = Utils.findRequiredViewAsType(source, R.id.versionTV, "field 'versionTV'", TextView.class);
    // findRequiredView throws if the id is absent; its description names the method the row was
    // bound for.
    view = Utils.findRequiredView(source, R.id.noticeView, "method 'onDXTXClick'");
    noticeView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive right after one it has just
    // handled, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDXTXClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementView, "method 'onAgreementClick'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAgreementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkVersion, "method 'onCheckVersionClick'");
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckVersionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.exitView, "method 'onExitClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.baokaoinfoView, "method 'onBaoKaoInfoClick'");
    baoKaoInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaoKaoInfoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.versionTV = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable after unbind.
    noticeView.setOnClickListener(null);
    noticeView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    baoKaoInfoView.setOnClickListener(null);
    baoKaoInfoView = null;
  }
}
