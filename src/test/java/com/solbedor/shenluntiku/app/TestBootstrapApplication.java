package com.solbedor.shenluntiku.app;

import com.solbedor.shenluntiku.FileDownloaderHost;
import com.solbedor.shenluntiku.integration.baidu.speech.SpeechEngine;
import com.solbedor.shenluntiku.integration.voice.AudioFocusManager;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * The app as Robolectric starts it for each test (it takes "Test" + the manifest's application
 * class when there is one). A device makes one Application per process, Robolectric one per test
 * in one JVM, so process-wide flags carry over from the test before:
 * - the audio-focus manager, which the app starts once per process, would stay with the first
 *   test's app; its flag is cleared, so the app's start wires it to this test's app;
 * - the speech engine wires the speech SDK in its first instance only, so from the second test on
 *   the app's recognizer would have no engine; its flag is cleared too;
 * - a ButterKnife tap blocks all taps until the main loop's next turn, which Robolectric drops
 *   when a test ends right after a tap; taps start allowed, as in a fresh process.
 * The app's file-download service is bound for it as a device would start it (FileDownloaderHost).
 */
public class TestBootstrapApplication extends BootstrapApplication {

    @Override
    public void onCreate() {
        try {
            Field started = AudioFocusManager.class.getDeclaredField("started");
            started.setAccessible(true);
            started.setBoolean(AudioFocusManager.getInstance(), false);
            Field speech = SpeechEngine.class.getDeclaredField("initialized");
            speech.setAccessible(true);
            speech.setBoolean(null, false);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
        FileDownloaderHost.bind();
    }
}
