/*
 * Binds TKWebViewFragment's four view fields from its inflated layout and sends clicks on the
 * error page to onErrorPageClick. unbind reverses this by nulling those fields and removing the
 * click listener.
 */
package com.solbedor.shenluntiku.mvp.view.webView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.PlayVoiceView;

public class TKWebViewFragment_ViewBinding implements Unbinder {
  private TKWebViewFragment target;

  private View view2131755651;

  @UiThread
  public TKWebViewFragment_ViewBinding(final TKWebViewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not present in the layout, so every field here must
    // exist in the fragment's layout.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.bridgeWebView, "field 'mWebView'", TKWebView.class);
    view = Utils.findRequiredView(source, R.id.errorPageView, "field 'errorPageView' and method 'onErrorPageClick'");
    target.errorPageView = view;
    view2131755651 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps causes a single
    // reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.errorPageView = null;
    target.pb = null;
    target.playVoiceView = null;

    // Removes the listener so the error view no longer holds a reference to the fragment.
    view2131755651.setOnClickListener(null);
    view2131755651 = null;
  }
}
