package com.solbedor.shenluntiku.module.test;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.solbedor.shenluntiku.R;

import me.garrevex.man.base.MvpFragment;
import me.garrevex.man.component.AppComponent;

/**
 * Fragment that inflates R.layout.f_test; TestFragment_ViewBinding assigns that layout's WebView
 * to mWebView.
 */
public class TestFragment extends MvpFragment {

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_test;
    }

    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
