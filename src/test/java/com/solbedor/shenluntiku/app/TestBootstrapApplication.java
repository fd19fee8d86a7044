package com.solbedor.shenluntiku.app;

import com.solbedor.shenluntiku.integration.voice.AudioFocusManager;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * The app as Robolectric starts it for each test (it takes "Test" + the manifest's application
 * class when there is one). A device makes one Application per process, Robolectric one per test
 * in one JVM, so process-wide flags carry over from the test before:
 * - the audio-focus manager, which the app starts once per process, would stay with the first
 *   test's app; its flag is cleared, so the app's start wires it to this test's app;
 * - a ButterKnife tap blocks all taps until the main loop's next turn, which Robolectric drops
 *   when a test ends right after a tap; taps start allowed, as in a fresh process.
 */
public class TestBootstrapApplication extends BootstrapApplication {

    @Override
    public void onCreate() {
        try {
            Field started = AudioFocusManager.class.getDeclaredField("started");
            started.setAccessible(true);
            started.setBoolean(AudioFocusManager.getInstance(), false);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
