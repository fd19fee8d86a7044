/*
 * Drives a WebViewActivity under Robolectric against a server started once for the class, checking
 * what the loaded page receives and what happens when its script calls into the app. Each test
 * logs in a fixed phone number, opens the activity on a help-centre URL and waits until the web
 * view has loaded, so the token header is already set. Script calls are simulated by pageCalls,
 * which finds the object registered as JsBridgeNative, invokes its send method by reflection and
 * drains the main looper. The share test also installs a package under the WeChat package name and
 * replays a reply through WXEntryActivity.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.webView;

import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.OrderDetailActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivity;
import com.solbedor.shenluntiku.module.common.mvp.view.activity.WebViewActivityAutoBundle;
import com.solbedor.shenluntiku.wxapi.WXEntryActivity;
import com.solbedor.shenluntiku.wxapi.WeChatManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShenlunServer;

/** An in-app web page, what its script asks of the app, and sharing it. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Static, so one server serves every test here; startServer creates it before the first test
     * and stopServer ends it after the last.
     */
    private static ShenlunServer server;

    private WebViewActivity screen;
    private WebView web;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @Before
    public void openPage() {
        // Logging in first matters because the token later expected in the request headers is read
        // back from TokenManager after this login.
        UserSteps.logIn(server, "13800138005");
        screen = Robolectric.buildActivity(WebViewActivity.class, WebViewActivityAutoBundle
                .builder("http://help.exam-service.example/helpCenter/list").createIntent(RuntimeEnvironment.getApplication()))
                .setup().get();
        web = screen.findViewById(R.id.bridgeWebView);
        // Polls until the shadow has recorded a load; without it the URL and header checks could
        // run before the activity called loadUrl.
        waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
    }

    /** The page's script calls the app through the bridge it was given. */
    private void pageCalls(String handler, String data) throws Exception {
        Object bridge = shadowOf(web).getJavascriptInterface("JsBridgeNative");
        // The lookup names three String parameters; setAccessible lets the reflective call go
        // through even when the bridge's class is not public.
        java.lang.reflect.Method send = bridge.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(bridge, handler, data, "");
        // Running everything posted to the main looper makes the clipboard write, the started
        // activity or the finish visible as soon as this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageGetsTheTokenAndItsCallsReachTheApp() throws Exception {
        String token = TokenManager.getInstance().getToken().getAccessToken();
        assertEquals("http://help.exam-service.example/helpCenter/list", shadowOf(web).getLastLoadedUrl());
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("token"));

        pageCalls("copyNumber", "{\"number\":\"400-800-1234\"}");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // The number from the JSON data must land as the first item of the primary clip.
        assertEquals("400-800-1234", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pageCalls("addOrder", "{\"orderId\":42}");
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The JSON number must arrive as an int extra; the default of 0 would show the extra was
        // never set.
        assertEquals(42, order.getIntExtra("orderId", 0));

        pageCalls("webBack", "{}");
        // Only isFinishing is checked, since finish() marks the activity without Robolectric
        // destroying it here.
        assertTrue(screen.isFinishing());

        // A page the web view was led to on another host gets no bridge.
        shadowOf(web).pushEntryToHistory("http://outside.example/page");
        pageCalls("addOrder", "{\"orderId\":43}");
        // The earlier addOrder intent was already taken off the queue, so null means the call with
        // 43 started nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // The app's later loads carry the token only over https, to the host of its page.
        web.loadUrl("https://help.exam-service.example/helpCenter/detail");
        assertEquals(token, shadowOf(web).getLastAdditionalHttpHeaders().get("token"));
        web.loadUrl("http://help.exam-service.example/helpCenter/detail");
        // Checking the whole header map for null, not just its token entry, shows a plain-http
        // load on the same host carries no extra headers at all.
        assertNull(shadowOf(web).getLastAdditionalHttpHeaders());
        web.loadUrl("https://outside.example/page");
        assertNull(shadowOf(web).getLastAdditionalHttpHeaders());
    }

    private void share() throws Exception {
        // The link is percent-encoded and the description holds HTML tags, so the handler gets the
        // data exactly as a page would send it.
        pageCalls("share", "{\"title\":\"申论真题解析\",\"desc\":\"<b>快来看看</b>\",\"link\":\"http%3A%2F%2Fapi.example%2Fshare%2F1\"}");
    }

    @Test
    public void aPageIsSharedToWeChatAndToldWhenItIsSent() throws Exception {
        share();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.wxView).performClick();
        // With no WeChat package installed, tapping the WeChat option only shows an install prompt
        // toast; waitFor allows for it arriving later than the click.
        waitFor(() -> "请先下载安装微信，在使用微信分享功能".equals(ShadowToast.getTextOfLatestToast()));

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(screen.getPackageManager()).installPackage(weChat);
        // After the package appears, the test waits until WeChatManager has set its api field
        // before sharing again.
        waitFor(() -> WeChatManager.getInstance().api != null);
        share();
        ShadowDialog.getLatestDialog().findViewById(R.id.wxView).performClick();
        assertEquals(2, WeChatManager.getInstance().shareType);

        // WeChat answers the app's entry screen; the page hears of it.
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(screen, WXEntryActivity.class)
                .putExtra("_wxapi_command_type", 2).putExtra("_wxapi_baseresp_errcode", 0)).setup();
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The page hears of the result through evaluated JavaScript whose text names the
        // onShareBack handler.
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains("\"onShareBack\""));
    }
}
