/*
 * Sends one payment URL scheme to the system and passes every other URL to the bridge client's
 * default handling. It records the URL of the page that is loading so that only a failure of that
 * page hides the web view and reports an error. onPageStarted stores the URL and clears the error
 * flag. The errorCode form of onReceivedError sets the flag when the failing URL matches.
 * onPageFinished then shows the view only if the flag is still clear. Start, title, finish and
 * error are passed on to the optional listener.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.webView;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import me.garrevex.man.integration.bridge.JsBridgeWebView;
import me.garrevex.man.integration.bridge.JsBridgeWebViewClient;

public class TKWebViewClient extends JsBridgeWebViewClient {
    private TKWebViewListener listener;
    /**
     * URL of the load that started most recently, compared in onReceivedError to tell a failure of
     * the page itself from a failing sub-resource.
     */
    private String currentUrl;

    public TKWebViewClient(JsBridgeWebView webView) {
        super(webView);
    }

    /**
     * Set by a page error and cleared at each page start, so it covers one load only.
     */
    private boolean errorOccurred;

    public void setListener(TKWebViewListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, String url) {
        try {
            // Returning true stops the web view from loading the URL itself. If launching throws,
            // for example when no app handles the scheme, the catch lets it fall through to the
            // default handling.
            if (url.startsWith("weixin://wap/pay?")) {
                final Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                view.getContext().startActivity(intent);
                return true;
            }
        } catch (Exception e) {
        }


        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (!errorOccurred) {
            view.setVisibility(View.VISIBLE);
        }
        if (listener != null) {
            listener.onTitleReceived(view.getTitle());
        }
        if (listener != null) {
            listener.onPageFinished();

        }


    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (listener != null) {
            listener.onPageStarted();
        }
        errorOccurred = false;
        currentUrl = url;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (failingUrl != null && failingUrl.equals(currentUrl) && listener != null) {
            view.setVisibility(View.INVISIBLE);
            listener.onPageError();
            errorOccurred = true;
        }
    }


    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);

    }
}
