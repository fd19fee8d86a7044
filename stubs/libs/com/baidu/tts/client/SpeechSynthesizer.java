// Stand-in for the Baidu TTS SDK (com.baidu.tts, vendor zip with native engines): not served by the registry; only what this project calls.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.auth.AuthInfo;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * No engine and no sound: texts are queued and "spoken" one character per STEP_MS on the main
 * looper, with the listener called in the engine's order (synthesis start and finish, speech
 * start, progress by character, speech finish). pause/resume/stop act on that queue.
 */
public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "HIGH_SPEED_NETWORK";
    static final long STEP_MS = 200;
    private static SpeechSynthesizer instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private final Map<String, String> params = new HashMap<>();
    private final ArrayDeque<SpeechSynthesizeBag> queue = new ArrayDeque<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String appId, apiKey, secretKey;
    private boolean ready, paused;
    private SpeechSynthesizeBag current;
    private int spoken;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    public synchronized void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public synchronized int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    public synchronized int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public synchronized int setParam(String key, String value) {
        // Values are stored but never read, so speaker, volume, speed and pitch have no effect in
        // this stub, unlike the real engine, which applies them to the voice it plays.
        params.put(key, value);
        return 0;
    }

    /** Fails without an app id and key pair, as the SDK's license check does. */
    public synchronized AuthInfo auth(TtsMode mode) {
        boolean ok = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(apiKey) && !TextUtils.isEmpty(secretKey);
        return new AuthInfo(ok ? null : new TtsError("appId, apiKey or secretKey is empty"));
    }

    /** Fails (nonzero) without a context or listener, or when an offline model file set by setParam is missing. */
    public synchronized int initTts(TtsMode mode) {
        for (String k : new String[]{PARAM_TTS_TEXT_MODEL_FILE, PARAM_TTS_SPEECH_MODEL_FILE}) {
            if (params.containsKey(k) && !new File(params.get(k)).isFile()) return -1;
        }
        ready = context != null && listener != null;
        return ready ? 0 : -1;
    }

    public int speak(String text) {
        SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
        bag.setText(text);
        return enqueue(Collections.singletonList(bag));
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        return enqueue(bags);
    }

    private synchronized int enqueue(List<SpeechSynthesizeBag> bags) {
        if (!ready) return -1;
        for (SpeechSynthesizeBag b : bags) {
            if (TextUtils.isEmpty(b.getText())) return -1;
        }
        queue.addAll(bags);
        if (current == null && !paused) handler.post(step);
        return 0;
    }

    private synchronized void step() {
        if (current == null) {
            current = queue.poll();
            if (current == null) return;
            spoken = 0;
            String id = current.getUtteranceId();
            // onSynthesizeDataArrived and onError are never called in this stub; the real engine
            // passes synthesized audio through onSynthesizeDataArrived before onSynthesizeFinish,
            // and reports failures through onError.
            listener.onSynthesizeStart(id);
            listener.onSynthesizeFinish(id);
            listener.onSpeechStart(id);
        } else if (spoken < current.getText().length()) {
            listener.onSpeechProgressChanged(current.getUtteranceId(), ++spoken);
        } else {
            listener.onSpeechFinish(current.getUtteranceId());
            current = null;
        }
        handler.postDelayed(step, current == null ? 0 : STEP_MS);
    }

    public synchronized int pause() {
        paused = true;
        handler.removeCallbacks(step);
        return 0;
    }

    public synchronized int resume() {
        if (paused) {
            paused = false;
            handler.post(step);
        }
        return 0;
    }

    public synchronized int stop() {
        queue.clear();
        current = null;
        paused = false;
        handler.removeCallbacks(step);
        return 0;
    }

    public synchronized void release() {
        stop();
        ready = false;
    }
}
