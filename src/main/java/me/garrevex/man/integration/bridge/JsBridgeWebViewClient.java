/*
 * Injects the bridge script after each page on the loaded host finishes. The script keeps page
 * callbacks under js_cb_N ids and forwards callHandler to the native send method. For _call it
 * runs the page's handler and replies through native reply.
 */
package me.garrevex.man.integration.bridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Puts window.WebViewJavascriptBridge into every page on the app's own host that the bridge web
 * view finishes loading, and tells the page with a WebViewJavascriptBridgeReady event.
 */
public class JsBridgeWebViewClient extends WebViewClient {

    /**
     * The opening check turns a second injection into the same page into a no-op, so repeated
     * onPageFinished calls keep the existing handlers and callbacks.
     */
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var n=window." + JsBridgeWebView.INTERFACE + ",cbs={},hs={},id=0;"
            + "function s(d){return d==null?null:(typeof d=='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(h,d,cb){var c='';if(cb){c='js_cb_'+(++id);cbs[c]=cb;}n.send(h,s(d),c);},"
            + "registerHandler:function(h,f){hs[h]=f;},"
            + "_reply:function(c,d){var f=cbs[c];if(f){delete cbs[c];f(d);}},"
            + "_call:function(h,d,c){var f=hs[h];if(f)f(d,function(r){if(c)n.reply(c,s(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    private final JsBridgeWebView webView;

    public JsBridgeWebViewClient(JsBridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The url passed here, not the view's current url, decides the injection.
        if (webView.isOnLoadedHost(url)) {
            webView.evaluateJavascript(BRIDGE_JS, null);
        }
    }
}
