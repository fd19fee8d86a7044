/*
 * Shows a URL in a TKWebViewFragment and sets the toolbar title from the optional title extra,
 * then from each title the page reports. url and title are AutoBundle fields that
 * WebViewActivityAutoBundle fills from the intent: url is required and title may be null. No
 * dependency injection is set up. Page start and page end are reported to PageTracker on resume
 * and on pause.
 */
package com.solbedor.shenluntiku.mvp.view.activity;

import android.os.Bundle;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.integration.analytics.PageTracker;
import com.solbedor.shenluntiku.mvp.view.webView.OnTitleReceivedListener;
import com.solbedor.shenluntiku.mvp.view.webView.TKWebViewFragment;
import com.zalnevex.autobundle.AutoBundleField;

import me.garrevex.man.base.BaseActivity;
import me.garrevex.man.di.component.AppComponent;

public class WebViewActivity extends BaseActivity {


    @AutoBundleField
    String url;
    @AutoBundleField(required = false)
    String title;

    TKWebViewFragment webFragment;

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_webview;
    }

    @Override
    protected void setupComponent(AppComponent appComponent) {

    }

    @Override
    protected void initData(Bundle bundle) {
        // With no title extra, no title is set here until the fragment reports one.
        if (title != null) setTitle(title);
        webFragment = TKWebViewFragment.newInstance();
        webFragment.setTitleListener(new OnTitleReceivedListener() {
            @Override
            public void onTitleReceived(String receivedTitle) {
                setTitle(receivedTitle);
            }
        });
        // The URL is handed to the fragment before it is added to the container.
        webFragment.loadUrl(url);
        loadFragment(R.id.container, webFragment);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name uses the extra title, not the received one; with no title extra it formats
        // as "H5 ->null".
        PageTracker.getInstance().onPageEnd(this, String.format("H5 ->%s", title));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the same page name as onPause, so each start is matched by an end.
        PageTracker.getInstance().onPageStart(this, String.format("H5 ->%s", title));
    }
}
