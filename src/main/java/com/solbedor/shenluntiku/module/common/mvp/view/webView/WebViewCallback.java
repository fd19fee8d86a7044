package com.solbedor.shenluntiku.module.common.mvp.view.webView;

import org.json.JSONObject;

/**
 * TKWebViewListener for a screen that only wants the page title and the page's right-menu call
 * (a JSON object); the other page events are ignored.
 */
public abstract class WebViewCallback implements TKWebViewListener {

    public abstract void onTitleChanged(String title);

    public abstract void onJsCall(JSONObject jsonObject);

    @Override
    public void onTitleReceived(String title) {
        onTitleChanged(title);
    }

    @Override
    public void onRightMenu(JSONObject msg) {
        onJsCall(msg);
    }

    @Override
    public void onPageError() {
    }

    @Override
    public void onPageFinished() {
    }

    @Override
    public void onPageStarted() {
    }

    @Override
    public void openExternalUrl(String url) {
    }

    @Override
    public void onProgressChanged(int newProgress) {
    }
}
