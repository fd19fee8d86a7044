package com.solbedor.shenluntiku.module.common.mvp.view.webView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import me.garrevex.man.integration.bridge.JsBridgeWebView;

/**
 * The app's JS-bridge web view: reports page start, finish, error, title and progress to a
 * TKWebViewListener, hands downloads to outside apps and, once a token is set, sends it with each
 * https page it loads on the host of the page the app loaded.
 */
public class TKWebView extends JsBridgeWebView {
    private TKWebViewListener listener;
    private String token;

    @SuppressLint("SetJavaScriptEnabled")
    public TKWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (listener != null) {
                listener.openExternalUrl(url);
            }
        });
    }

    public void setTkWebViewListener(TKWebViewListener listener) {
        this.listener = listener;
        TKWebViewClient client = new TKWebViewClient(this);
        client.setListener(listener);
        setWebViewClient(client);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitleReceived(title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgressChanged(newProgress);
            }
        });
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void loadUrl(String url) {
        // javascript: calls of the bridge, plain http and other hosts go without the token.
        if (TextUtils.isEmpty(token) || !url.startsWith("https://") || !isOnLoadedHost(url)) {
            super.loadUrl(url);
        } else {
            Map<String, String> headers = new HashMap<>();
            headers.put("token", token);
            super.loadUrl(url, headers);
        }
    }
}
