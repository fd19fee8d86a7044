/*
 * Wraps the Baidu "asr" EventManager. The constructor creates the manager and registers the event
 * listener on it. start sends "asr.start" with JSON parameters, while stop and cancel send
 * "asr.stop" and "asr.cancel" with "{}". The static initialized flag lets only the first instance
 * in a process build a manager; later instances keep a null event manager and listener.
 */
package com.solbedor.shenluntiku.integration.baidu.speech;

import android.content.Context;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SpeechEngine {

    private EventManager eventManager;
    private EventListener listener;

    private static boolean loaded = false;
    private static boolean initialized = false;

    /**
     * Once initialized is true, the constructor returns before storing the listener, so the second
     * listener is never registered.
     */
    public SpeechEngine(Context context, EventListener listener) {
        // Only the first instance creates and registers the SDK event manager
        if (initialized) {
            return;
        }
        initialized = true;
        this.listener = listener;
        eventManager = EventManagerFactory.create(context, "asr");
        eventManager.registerListener(listener);
    }

    public void start() {
        // The parameter map is serialized by org.json into the JSON string that the SDK reads with
        // "asr.start", including an end-point timeout of 3000.
        Map<String, Object> params = new HashMap<String, Object>();
        String event;
        event = "asr.start";
        params.put("vad.endpoint-timeout", 3000);
        params.put("pid", 1537);
        params.put("decoder", 0);
        params.put("vad", "dnn");

        String json = null;
        json = new JSONObject(params).toString();
        eventManager.send(event, json, null, 0, 0);
    }

    public void stop() {
        eventManager.send("asr.stop", "{}", null, 0, 0);
    }

    public void cancel() {
        eventManager.send("asr.cancel", "{}", null, 0, 0);
    }
}
