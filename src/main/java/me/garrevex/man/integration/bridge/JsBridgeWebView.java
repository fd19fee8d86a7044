package me.garrevex.man.integration.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * A WebView whose page talks to the app through window.WebViewJavascriptBridge (put into each
 * page by JsBridgeWebViewClient): the page's callHandler(name, data, callback) runs the handler
 * registered here under that name, and callHandler here runs the page's own registered handler.
 * Only pages on the host of the last page the app itself loaded take part.
 */
public class JsBridgeWebView extends WebView {

    static final String INTERFACE = "JsBridgeNative";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private int nextCallbackId;
    private String loadedHost;

    public JsBridgeWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Native(), INTERFACE);
        setWebViewClient(new JsBridgeWebViewClient(this));
    }

    @Override
    public void loadUrl(String url) {
        keepHost(url);
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url, Map<String, String> headers) {
        keepHost(url);
        super.loadUrl(url, headers);
    }

    /** javascript: calls leave the host of the page as it is. */
    private void keepHost(String url) {
        if (url != null && url.startsWith("http")) {
            loadedHost = Uri.parse(url).getHost();
        }
    }

    /** Whether url is on the host the app loaded; a page that led elsewhere gets no bridge. */
    protected boolean isOnLoadedHost(String url) {
        return loadedHost != null && url != null && loadedHost.equals(Uri.parse(url).getHost());
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    /** Runs the page's handler of this name with data; its answer goes to callback, if given. */
    public void callHandler(String name, String data, CallBackFunction callback) {
        String id = "";
        if (callback != null) {
            id = "java_cb_" + (++nextCallbackId);
            callbacks.put(id, callback);
        }
        run("WebViewJavascriptBridge._call(" + JSONObject.quote(name) + "," + quote(data) + "," + JSONObject.quote(id) + ")");
    }

    void run(String script) {
        if (!isOnLoadedHost(getUrl())) {
            return;
        }
        evaluateJavascript("if(window.WebViewJavascriptBridge){" + script + "}", null);
    }

    private static String quote(String s) {
        return s == null ? "null" : JSONObject.quote(s);
    }

    /** Called by the page on the bridge thread; the work is moved to the main thread. */
    private class Native {

        @JavascriptInterface
        public void send(String name, String data, String callbackId) {
            post(() -> {
                BridgeHandler handler = handlers.get(name);
                if (handler != null && isOnLoadedHost(getUrl())) {
                    handler.handler(data, answer -> {
                        if (callbackId != null && !callbackId.isEmpty()) {
                            run("WebViewJavascriptBridge._reply(" + JSONObject.quote(callbackId) + "," + quote(answer) + ")");
                        }
                    });
                }
            });
        }

        @JavascriptInterface
        public void reply(String callbackId, String data) {
            post(() -> {
                CallBackFunction callback = isOnLoadedHost(getUrl()) ? callbacks.remove(callbackId) : null;
                if (callback != null) {
                    callback.onCallBack(data);
                }
            });
        }
    }
}
