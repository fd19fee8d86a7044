package com.solbedor.shenluntiku;

import com.solbedor.shenluntiku.integration.baidu.speech.SpeechEngine;
import com.solbedor.shenluntiku.integration.baidu.speech.SpeechRecognizerManager;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;

/**
 * A device runs Application.onCreate once per process. Robolectric builds a new Application for
 * each test in the same JVM, and SpeechEngine wires the speech SDK in its first instance only (a
 * static flag), so from the second test on the recognizer of the app has no engine and stopping
 * it fails. This wires the test's app as a fresh process would. Call from @Before.
 */
public final class SpeechHost {

    private SpeechHost() {
    }

    public static void wire() {
        try {
            Field initialized = SpeechEngine.class.getDeclaredField("initialized");
            initialized.setAccessible(true);
            initialized.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        SpeechRecognizerManager.getInstance().init(RuntimeEnvironment.getApplication());
    }
}
