/*
 * Callbacks through which the web view reports page start, progress, title, finish and error,
 * external URLs to open, and right-menu data.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.webView;

import org.json.JSONObject;

public interface TKWebViewListener {
    void onTitleReceived(String title);

    void onPageError();

    void onPageFinished();

    void onPageStarted();

    void openExternalUrl(String url);

    void onProgressChanged(int newProgress);
    void onRightMenu(JSONObject msg);
}
