/*
 * Binds the fragment's four views by id from the root view and sends clicks on the error page to
 * onErrorPageClick. unbind sets those fields to null and removes the click listener, and calling
 * unbind a second time throws IllegalStateException.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.webView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.PlayVoiceView;

public class TKWebViewFragment_ViewBinding implements Unbinder {
  private TKWebViewFragment target;

  private View errorPageView;

  @UiThread
  public TKWebViewFragment_ViewBinding(final TKWebViewFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw if an id is missing from the layout or the view has a different
    // type, so layout mismatches fail at binding time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'mWebView'", TKWebView.class);
    view = Utils.findRequiredView(source, R.id.errorPageView, "field 'errorPageView' and method 'onErrorPageClick'");
    target.errorPageView = view;
    errorPageView = view;
    // A debouncing listener ignores further clicks that come in quick succession, so a burst of
    // taps on the error page gives one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onErrorPageClick();
      }
    });
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.playVoiceView = Utils.findRequiredViewAsType(source, R.id.webViewPlayVoiceView, "field 'playVoiceView'", PlayVoiceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TKWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so that a repeated unbind fails the check above.
    this.target = null;

    target.mWebView = null;
    target.errorPageView = null;
    target.pb = null;
    target.playVoiceView = null;

    // The listener is removed through the locally kept view, because target.errorPageView has
    // already been set to null.
    errorPageView.setOnClickListener(null);
    errorPageView = null;
  }
}
