/*
 * Drives text-to-speech for the app through one shared controller. init reads the speech app id
 * and keys from the manifest meta-data and hands them, with default voice parameters and an engine
 * callback, to TtsSynthesizer for background setup. speak decides on each call whether to start,
 * pause, resume or restart playback, and splits long text into numbered chunks for batch
 * synthesis. Engine callbacks arrive off the main thread and are posted to a main-looper Handler,
 * which updates the shared state field and notifies registered SynthesizeListener objects. Each
 * state change also requests or abandons audio focus through AudioFocusManager.
 */
package com.solbedor.shenluntiku.integration.baidu.tts;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.solbedor.shenluntiku.integration.baidu.tts.listener.SynthesizeListener;
import com.solbedor.shenluntiku.integration.voice.AudioFocusManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 语音合成管理器
 */
public class TtsController {
    private static TtsController instance;
    private TtsSynthesizer synthesizer;
    private String currentText;
    private SynthesizeState state;
    private AudioFocusManager.FocusCallback focusListener;
    private TtsMode ttsMode = TtsMode.MIX;
    private String voiceType = "M";
    /**
     * Message codes: what 1 carries a SynthesizeState, what 2 a SpeechError (state becomes ERROR
     * before listeners hear the error), and what 3 an Integer progress value; handling them on the
     * main looper keeps listener calls in posting order.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                updateState((SynthesizeState) msg.obj);
            }else if(msg.what == 2){
                updateState(SynthesizeState.ERROR);
                notifyError((SpeechError) msg.obj);
            }else if(msg.what == 3){
                notifyProgress((Integer) msg.obj);
            }
        }
    };
    /**
     * A copy-on-write list lets a listener add or remove itself while the list is being iterated
     * during a notification.
     */
    private List<SynthesizeListener> listeners = new CopyOnWriteArrayList<>();

    private TtsController() {

    }

    /**
     * Lazily creates the single shared controller on first call.
     */
    public static TtsController getInstance() {
        if (instance == null) {
            instance = new TtsController();
        }
        return instance;
    }

    /**
     * 添加合成结果监听器
     *
     * @param listener 合成结果监听器
     */
    public void addListener(SynthesizeListener listener) {
        // The focus callback is built and registered only on the first addListener. It pauses only
        // while SPEAKING, so paused or stopped playback is left alone; updateState also requests
        // focus only when this callback exists.
        if (focusListener == null) {
            focusListener = new AudioFocusManager.FocusCallback() {
                @Override
                public void onOtherStart() {
                    if (state == SynthesizeState.SPEAKING) {
                        pause();
                    }
                }

                @Override
                public void onPause() {
                    if (state == SynthesizeState.SPEAKING) {
                        pause();
                    }
                }
            };
            AudioFocusManager.getInstance().addListener(focusListener);
        }
        // Skipping duplicates keeps a listener from being notified twice per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 移除合成结果监听器
     * @param listener 合成结果监听器
     */
    public void removeListener(SynthesizeListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    /**
     * 初始化，引擎在后台线程中创建
     *
     * @param context 上下文环境
     * @return 始终为false
     */
    public boolean init(Context context) {
        // If the package lookup fails, the stack trace is printed and synthesizer stays null, so
        // startSynthesis and synthesizeBatch do nothing.
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // APP_ID is read as an int and turned into a string for InitConfig.
            int appId = meta.getInt("com.baidu.speech.APP_ID");
            String appKey = meta.getString("com.baidu.speech.API_KEY");
            String secretKey = meta.getString("com.baidu.speech.SECRET_KEY");
            Map<String, String> params = createDefaultParams();
            // The offline voice passed here is voiceType, and the mode is the ttsMode field, MIX
            // by default.
            InitConfig initConfig = new InitConfig(String.valueOf(appId), appKey, secretKey,
                    ttsMode, voiceType, params, new TtsListener());
            synthesizer = TtsSynthesizer.getInstance();
            synthesizer.initAsync(context, initConfig);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Engine creation finishes later on its own thread, so this value says nothing about
        // whether the engine is ready.
        return false;
    }

    private Map<String, String> createDefaultParams() {
        // All values are strings, since TtsSynthesizer.setParams passes each entry to the engine's
        // string setParam.
        Map<String, String> params = new HashMap<>();
        // 发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "5");
        // 语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        // Chooses how MIX mode picks between network and offline synthesis.
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        return params;
    }

    /**
     * 百度回调，转发到主线程处理
     */
    private class TtsListener implements SpeechSynthesizerListener {

        @Override
        public void onSynthesizeStart(String utteranceId) {
            // The SYNTHESIZE state is queued before the progress reset, so listeners see the new
            // state first.
            Message message = handler.obtainMessage();
            message.obj = SynthesizeState.SYNTHESIZE;
            message.what = 1;
            handler.sendMessage(message);

            Message progressMsg = handler.obtainMessage();
            progressMsg.obj = 0;
            progressMsg.what = 3;
            handler.sendMessage(progressMsg);
        }

        /**
         * Audio data and synthesis completion are ignored; listener state follows the speech
         * callbacks instead.
         */
        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] data, int audioType) {

        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            Message message = handler.obtainMessage();
            message.obj = SynthesizeState.SPEAKING;
            message.what = 1;
            handler.sendMessage(message);
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int progress) {
            // SPEAKING is re-posted on every progress tick, so updateState runs again and
            // re-requests audio focus each time; this is also how the state returns to SPEAKING
            // after resume().
            Message message = handler.obtainMessage();
            message.obj = SynthesizeState.SPEAKING;
            message.what = 1;
            handler.sendMessage(message);

            Message progressMsg = handler.obtainMessage();
            // The engine's progress value is multiplied by 100 before listeners receive it; for
            // example 3 becomes 300.
            progressMsg.obj = progress * 100;
            progressMsg.what = 3;
            handler.sendMessage(progressMsg);
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            // FINISH is not SPEAKING, so updateState abandons audio focus.
            Message message = handler.obtainMessage();
            message.obj = SynthesizeState.FINISH;
            message.what = 1;
            handler.sendMessage(message);
        }

        @Override
        public void onError(String utteranceId, SpeechError error) {
            // The error is posted before the progress reset to 0, so listeners see ERROR first.
            Message message = handler.obtainMessage();
            message.obj = error;
            message.what = 2;
            handler.sendMessage(message);

            Message progressMsg = handler.obtainMessage();
            progressMsg.obj = 0;
            progressMsg.what = 3;
            handler.sendMessage(progressMsg);
        }

    }

    /**
     * 开始进行合成
     * @param text 需合成的文本
     */
    private void startSynthesis(String text) {
        // Text is dropped silently when init never set the synthesizer.
        if (synthesizer != null) {
            synthesizer.speak(text);
        }
    }

    /**
     * 通知状态变更
     * @param state 状态
     */
    private void notifyStateChanged(SynthesizeState state) {
        for (SynthesizeListener listener : listeners) {
            // Listeners receive currentText so they can tell which text the event belongs to.
            listener.onStateChanged(state, currentText);
        }
    }

    /**
     * 通知错误
     * @param error 错误
     */
    private void notifyError(SpeechError error) {
        for (SynthesizeListener listener : listeners) {
            listener.onError(currentText, error);
        }
    }

    /**
     * 通知当前合成进度
     * @param progress 当前进度
     */
    private void notifyProgress(int progress) {
        for (SynthesizeListener listener : listeners) {
            listener.onProgress(progress);
        }
    }

    /**
     * 更新合成状态
     * @param state 合成状态
     */
    private void updateState(SynthesizeState state) {
        // The state is stored before notifying so listeners that query the controller see the new
        // value. Every state other than SPEAKING, including SYNTHESIZE and PAUSE, gives up audio
        // focus.
        this.state = state;
        notifyStateChanged(this.state);
        if (this.state == SynthesizeState.SPEAKING && focusListener != null) {
            AudioFocusManager.getInstance().requestFocus();
            AudioFocusManager.getInstance().pauseOthers(focusListener);
        } else {
            AudioFocusManager.getInstance().abandonFocus();
        }
    }

    /**
     * 根据文本进行合成播放
     * @param text 需合成的文本
     */
    public void speak(String text) {
        // Calling speak repeatedly with the same text toggles playback: while SPEAKING it pauses,
        // while PAUSE it resumes. New text stops the current one and starts the new one. The same
        // text during SYNTHESIZE is ignored, and in any other state, including the initial null,
        // it is spoken again.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (!text.equals(currentText)) {
            stop();
            enqueueText(text);
        } else if (SynthesizeState.PAUSE == state) {
            resume();
        } else if (SynthesizeState.SPEAKING == state) {
            pause();
        } else if (state != SynthesizeState.SYNTHESIZE) {
            enqueueText(text);
        }
    }

    /**
     * 文本进入合成队列
     * @param text 需合成的文本
     */
    private void enqueueText(String text) {
        // currentText is set before synthesis starts so the callbacks report the right text.
        currentText = text;
        if(text.length() < 500){
            startSynthesis(text);
        }else{
            List<Pair<String, String>> list = new ArrayList<>();
            // Text with a full stop is split at each one: the stops are removed, String.split
            // drops trailing empty pieces, and each piece is not capped at 500 characters.
            if (text.indexOf("。") != -1) {
                String[] textArr = text.split("。");
                for (int i = 0; i < textArr.length; i++) {
                    list.add(new Pair<>(textArr[i], String.valueOf(i)));
                }
            } else {
                int index = 0;
                // Without full stops the text is cut into 500-character chunks numbered from 0.
                // For example, 1200 characters give chunks of 500, 500 and 200 with ids "0", "1"
                // and "2"; text of exactly 500 characters skips the loop and becomes a single
                // chunk "0".
                while (text.length() > 500) {
                    String tmp = text.substring(0, 500);
                    list.add(new Pair<>(tmp, String.valueOf(index)));
                    text = text.substring(500);
                    index += 1;
                }
                list.add(new Pair<>(text, String.valueOf(index)));
            }
            synthesizeBatch(list);
        }
    }

    /**
     * 使用批量合成方式
     * @param texts 需要合成的list
     */
    private void synthesizeBatch(List<Pair<String, String>> texts) {
        if (synthesizer != null) {
            synthesizer.batchSpeak(texts);
        }
    }

    /**
     * 暂停合成
     */
    public void pause() {
        // The state becomes PAUSE, and audio focus is released, before the engine is told to
        // pause.
        updateState(SynthesizeState.PAUSE);
        this.synthesizer.pause();
    }

    /**
     * 恢复合成
     */
    public void resume() {
        // No state is set here; SPEAKING comes back with the next progress callback.
        this.synthesizer.resume();
    }

    /**
     * 停止合成
     */
    public void stop() {
        // STOP is set first, which abandons focus, and then the engine is stopped.
        updateState(SynthesizeState.STOP);
        this.synthesizer.stop();
    }
}
