// Stand-in for the Baidu speech recognition SDK (com.baidu.speech, vendor zip with native engines): not served by the registry; only what this project calls.
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * No recognizer and no network here: each "asr.start" session gets ready and then finishes with
 * the online recognizer's network error, then exits, on the main looper. "asr.cancel" ends a
 * session that has not finished yet with only "asr.exit".
 */
public class EventManagerFactory {
    public static EventManager create(Context context, String name) {
        return new EventManager() {
            final Handler handler = new Handler(Looper.getMainLooper());
            final List<EventListener> listeners = new ArrayList<>();
            Runnable session;

            void emit(String event, String params) {
                for (EventListener l : new ArrayList<>(listeners)) l.onEvent(event, params, null, 0, 0);
            }

            @Override
            public void registerListener(EventListener listener) {
                listeners.add(listener);
            }

            @Override
            public void send(String event, String params, byte[] data, int offset, int length) {
                if ("asr.start".equals(event) && session == null) {
                    handler.post(session = () -> {
                        session = null;
                        emit("asr.ready", "{}");
                        emit("asr.finish", "{\"error\":2,\"sub_error\":2100,\"desc\":\"Network is not available\"}");
                        emit("asr.exit", "{}");
                    });
                } else if ("asr.cancel".equals(event) && session != null) {
                    handler.removeCallbacks(session);
                    session = null;
                    handler.post(() -> emit("asr.exit", "{}"));
                }
            }
        };
    }
}
