/*
 * Checks work the app does with no screen in front: syncing region data into the local cache,
 * signing upload links, reading text aloud and reporting a recognizer failure. One ShenlunServer
 * is started for the whole class and shared by its tests. Each test starts the app's asynchronous
 * work, then polls with waitFor or runs the main looper by hand until the results it asserts have
 * arrived.
 */
package com.solbedor.shenluntiku.integration;

import static com.solbedor.shenluntiku.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.baidu.tts.client.SpeechError;
import com.solbedor.shenluntiku.StandInServer;
import com.solbedor.shenluntiku.UserSteps;
import com.solbedor.shenluntiku.integration.aliyunoss.OssUploader;
import com.solbedor.shenluntiku.integration.baidu.speech.RecognitionStatusListener;
import com.solbedor.shenluntiku.integration.baidu.speech.SpeechRecognizerManager;
import com.solbedor.shenluntiku.integration.baidu.tts.SynthesizeState;
import com.solbedor.shenluntiku.integration.baidu.tts.TtsController;
import com.solbedor.shenluntiku.integration.baidu.tts.TtsSynthesizer;
import com.solbedor.shenluntiku.integration.baidu.tts.listener.SynthesizeListener;
import com.solbedor.shenluntiku.module.common.mvp.model.data.RemoteCalls;
import com.solbedor.shenluntiku.module.common.mvp.model.data.b.ObjectBoxCache;
import com.solbedor.shenluntiku.wxapi.WeChatManager;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ShenlunServer;

/** The local cache of base data, upload keys, and the speech engines the app starts. */
@RunWith(RobolectricTestRunner.class)
public class NoScreenJobsTest {

    private static ShenlunServer server;

    @BeforeClass
    public static void startServer() {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop(server);
    }

    @Test
    public void regionsAreCachedAndReadByProvince() {
        // Logging in first gives the district sync a session to call the server with; the sync
        // returns before the data is stored, so the cache is polled.
        UserSteps.logIn(server, "13800138006");
        RemoteCalls.syncDistricts();
        ObjectBoxCache cache = ObjectBoxCache.getInstance();
        // Polls until the base-data record read with key 20 exists and the province list has size
        // 2; the assertions below read the same cache.
        waitFor(() -> cache.getBaseData(20) != null && cache.getProvinces().size() == 2);
        assertEquals(3, cache.getBaseData(20).getVersion());
        assertEquals("深圳市", cache.getCities(44).get(1).getName());
    }

    @Test
    public void uploadLinksAreSignedWithKeysFromTheCredentialService() throws Exception {
        // The app starts OSS just after its first frame.
        waitFor(() -> WeChatManager.getInstance().api != null);
        Uri link = Uri.parse(OssUploader.getSignedUrl("pic/2025/01/01/08/a.png"));

        // The link is parsed so its path and query can be checked apart: the path must end with
        // the object key, and the query must carry an access key id starting with STS. and a
        // non-empty security token.
        assertTrue(link.getPath(), link.getPath().endsWith("/pic/2025/01/01/08/a.png"));
        assertTrue(link.getQueryParameter("OSSAccessKeyId").startsWith("STS."));
        assertTrue(!link.getQueryParameter("security-token").isEmpty());
    }

    @Test
    public void aQuestionIsReadAloudByTheSpeechEngine() {
        // Each callback records STATE:text, or ERROR:text on failure, so both the order of states
        // and the text spoken can be asserted.
        List<String> heard = new ArrayList<>();
        TtsController.getInstance().addListener(new SynthesizeListener() {
            @Override
            public void onStateChanged(SynthesizeState state, String text) {
                heard.add(state + ":" + text);
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onError(String text, SpeechError error) {
                heard.add("ERROR:" + text);
            }
        });
        // The engine is made on a worker thread at start-up.
        waitFor(() -> TtsSynthesizer.getInstance().stop() == 0);
        // speak is only called once stop() has returned 0, which is what the poll above waits for.
        TtsController.getInstance().speak("请作答");
        // Advances the main looper's clock by two seconds so the callbacks posted during synthesis
        // run; the last recorded entry must then be FINISH for the same text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(heard.toString(), heard.contains("SPEAKING:请作答"));
        assertEquals("FINISH:请作答", heard.get(heard.size() - 1));
    }

    @Test
    public void dictationReportsTheRecognizersError() {
        // A two-slot array lets the proxy's lambda write the error type and code it receives.
        int[] error = new int[2];
        // A dynamic proxy implements the whole listener interface at once; only onAsrError is
        // recorded, and every other callback returns null.
        SpeechRecognizerManager.getInstance().addListener((RecognitionStatusListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{RecognitionStatusListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onAsrError")) {
                        error[0] = (int) args[0];
                        error[1] = (int) args[1];
                    }
                    return null;
                }));
        SpeechRecognizerManager.getInstance().start();
        // Runs the callbacks the start posted to the main looper, so the error has been reported
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        // No recognizer can be reached here: the SDK ends with its network error.
        assertEquals(2, error[0]);
        assertEquals(2100, error[1]);
    }
}
