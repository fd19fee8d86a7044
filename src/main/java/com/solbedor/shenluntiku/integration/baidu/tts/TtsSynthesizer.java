/*
 * Wraps the Baidu SpeechSynthesizer engine behind one shared instance. initAsync starts a thread
 * that runs initSynchronously, which saves the context and config, builds the engine with
 * createEngine and releases it when that fails; the object's lock together with the initialized
 * flag stops overlapping or repeated setups. speak and batchSpeak first call ensureInitialized,
 * which restarts background setup from the saved context and config if no setup has succeeded, and
 * then use the engine only if it exists. pause, resume and stop pass straight through, and every
 * method that returns an error code returns -1 while no engine exists.
 */
package com.solbedor.shenluntiku.integration.baidu.tts;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizeBag;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 百度TTS合成器封装类
 */
public class TtsSynthesizer {
    /**
     * The context and config are kept so that reinit can retry setup.
     */
    private InitConfig config;
    private Context context;
    // 初始化进行中
    private boolean synthesizing = false;
    private static TtsSynthesizer instance;
    private SpeechSynthesizer speechSynthesizer;
    private OfflineResource offlineResource;
    /**
     * Becomes true only when createEngine succeeds, meaning initTts returned 0.
     */
    private boolean initialized = false;

    private TtsSynthesizer() {

    }

    public static TtsSynthesizer getInstance() {
        if (instance == null) {
            instance = new TtsSynthesizer();
        }
        return instance;
    }

    /**
     * 异步初始化
     *
     * @param context is the context
     * @param config is the config
     */
    public void initAsync(final Context context, final InitConfig config) {
        // The lock here covers only starting the thread. The real guard is the synchronized
        // initSynchronously: a second thread waits for the lock, then returns early if the first
        // setup succeeded, or tries again if it failed.
        synchronized (this) {
            new Thread(() -> initSynchronously(context, config)).start();
        }
    }

    /**
     * 同步初始化
     * @param context is the context
     * @param config is the config
     */
    public synchronized void initSynchronously(Context context, InitConfig config) {
        if (synthesizing || initialized) {
            return;
        }
        this.context = context;
        this.config = config;

        synthesizing = true;
        // On failure, release drops any partly built engine, so speak and the other calls return
        // -1 until a retry succeeds.
        initialized = createEngine(context, config);
        if (!initialized) {
            release();
        }
        synthesizing = false;
    }

    /**
     * 初始化百度引擎的参数
     *
     * @param context is the context
     * @param config is the config
     * @return 是否创建成功
     */
    protected boolean createEngine(Context context, InitConfig config) {
        boolean isCopySuccess = true;
        // In MIX mode the offline voice resource must load first; an IOException leaves
        // isCopySuccess false and createEngine returns false.
        if (config.getTtsMode().equals(TtsMode.MIX)) {
            try {
                this.offlineResource = new OfflineResource(context, config.getOfflineVoice());
            } catch (IOException e) {
                e.printStackTrace();
                isCopySuccess = false;
                Log.e("MySynthesizer", "【error】:copy files from assets failed." + e.getMessage());
            }
        }
        if (isCopySuccess) {
            // Context, listener and credentials are set before the auth and initTts calls.
            speechSynthesizer = SpeechSynthesizer.getInstance();
            speechSynthesizer.setContext(context);
            speechSynthesizer.setSpeechSynthesizerListener(config.getListener());
            speechSynthesizer.setAppId(config.getAppId());
            speechSynthesizer.setApiKey(config.getAppKey(), config.getSecretKey());
            if (config.getTtsMode().equals(TtsMode.MIX)) {
                speechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, this.offlineResource.getTextModelFile());
                speechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, this.offlineResource.getSpeechModelFile());
                Log.d("MySynthesizer", "离线资源路径：" + this.offlineResource.getTextModelFile() + ":" +this.offlineResource.getSpeechModelFile());
                // Authorization runs only in MIX mode. On failure it returns false with the engine
                // still assigned, and initSynchronously then releases it.
                AuthInfo authInfo = speechSynthesizer.auth(config.getTtsMode());
                if (!authInfo.isSuccess()) {
                    Log.e("MySynthesizer", "鉴权失败 =" + authInfo.getTtsError().getDetailMessage());
                    return false;
                }
                Log.d("MySynthesizer", "验证通过，离线正式授权文件存在。");
            }
            // Parameters are applied before initTts, after the engine reference is set, because
            // setParams skips a null engine.
            setParams(config.getParams());
            int result = this.speechSynthesizer.initTts(config.getTtsMode());
            // initTts returns 0 on success; any other value is logged as the error code.
            if (result != 0) {
                Log.e("MySynthesizer", "【error】initTts 初始化失败 + errorCode：" + result);
                return false;
            } else {
                Log.d("MySynthesizer", "合成引擎初始化成功");
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 开始合成
     *
     * @param text is the input text
     * @return 错误码，引擎未创建时为-1
     */
    public int speak(String text) {
        ensureInitialized();
        // A local copy means a concurrent release that nulls the field cannot break the call
        // between the null check and speak.
        SpeechSynthesizer synthesizer = speechSynthesizer;
        if (synthesizer == null) {
            return -1;
        } else {
            return synthesizer.speak(text);
        }
    }

    private void ensureInitialized() {
        if (!initialized) {
            reinit();
        }
    }

    public void reinit() {
        // Does nothing until initSynchronously has stored a context and config at least once.
        if (context != null && config != null) {
            initAsync(context, config);
        }
    }

    /**
     * 开始批量合成
     *
     * @param texts 文本与utteranceId成对出现，utteranceId可为null
     * @return 错误码，引擎未创建时为-1
     */
    public int batchSpeak(List<Pair<String, String>> texts) {
        ensureInitialized();
        SpeechSynthesizer synthesizer = speechSynthesizer;
        if (synthesizer == null) {
            return -1;
        } else {
            List<SpeechSynthesizeBag> speechSynthesizeBags = new ArrayList<>();
            // Each pair becomes one bag: first is the text, second the utterance id, which is set
            // only when it is not null.
            for (Pair<String, String> pair : texts) {
                SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
                bag.setText(pair.first);
                if (pair.second != null) {
                    bag.setUtteranceId(pair.second);
                }
                speechSynthesizeBags.add(bag);
            }
            return synthesizer.batchSpeak(speechSynthesizeBags);
        }
    }

    /**
     * 设置合成参数
     *
     * @param params 参数
     */
    public void setParams(Map<String, String> params) {
        // A null engine or null map makes this a no-op.
        if (speechSynthesizer != null) {
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    speechSynthesizer.setParam(e.getKey(), e.getValue());
                }
            }
        }
    }

    /**
     * 此方法为暂停接口,暂停合成与播放,但不释放资源,通过resume()恢复
     *
     * @return 错误码，引擎未创建时为-1
     */
    public int pause() {
        if (speechSynthesizer == null) {
            return -1;
        } else {
            return speechSynthesizer.pause();
        }
    }

    /**
     * 此方法为继续合成与播放方法,继续未完成的合成与播放任务
     */
    public int resume() {
        if (speechSynthesizer == null) {
            return -1;
        } else {
            return speechSynthesizer.resume();
        }
    }

    /**
     * 此方法为停止方法
     */
    public int stop() {
        if (speechSynthesizer == null) {
            return -1;
        } else {
            return speechSynthesizer.stop();
        }
    }

    /**
     * 停止并释放合成引擎
     */
    private void release() {
        // The engine is stopped before release, and the field is cleared so later calls return -1
        // and a retry builds a new engine.
        if (speechSynthesizer != null) {
            speechSynthesizer.stop();
            speechSynthesizer.release();
            this.speechSynthesizer = null;
        }
    }

}
