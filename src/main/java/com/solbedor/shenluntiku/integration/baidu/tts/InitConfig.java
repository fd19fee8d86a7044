package com.solbedor.shenluntiku.integration.baidu.tts;

import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;

import java.util.Map;

/**
 * Bean that bridge MySysntherizer and the real engine.
 * Use for init engine
 * 用来初始化合成引擎需要的参数
 */
public class InitConfig {

    /**
     * Kept as a string. TtsController reads an int from manifest meta-data and converts it.
     */
    private String appId;

    private String appKey;

    private String secretKey;

    /**
     * MIX makes TtsSynthesizer copy offline resources and run auth before initTts.
     */
    private TtsMode ttsMode;

    /**
     * Read only in MIX mode, as the voice passed to OfflineResource.
     */
    private String offlineVoice;

    /**
     * May be null, in which case no extra engine params are set.
     */
    private Map<String, String> params;

    /**
     * Registered on the engine before initTts, so it gets every engine callback.
     */
    private SpeechSynthesizerListener listener;

    /**
     * Constructor
     *
     * @param appId        app id
     * @param appKey       app key
     * @param secretKey    secret key
     * @param ttsMode      tts mode
     * @param params       合成参数
     * @param offlineVoice 离线合成使用的语音包
     * @param listener     listener for synthesizer
     */
    public InitConfig(String appId, String appKey, String secretKey,
                      TtsMode ttsMode, String offlineVoice,
                      Map<String, String> params, SpeechSynthesizerListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.ttsMode = ttsMode;
        this.offlineVoice = offlineVoice;
        // The map is stored by reference, so later changes to it are seen here.
        this.params = params;
        this.listener = listener;
    }

    /**
     * @return 获得监听
     */
    public SpeechSynthesizerListener getListener() {
        return listener;
    }

    /**
     * @return 获得配置
     */
    public Map<String, String> getParams() {
        return params;
    }

    /**
     * @return 离线包
     */
    public String getOfflineVoice() {
        return offlineVoice;
    }

    /**
     * @return app id
     */
    public String getAppId() {
        return appId;
    }

    /**
     * @return app key
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * @return secret key
     */
    public String getSecretKey() {
        return this.secretKey;
    }

    /**
     * @return tts mode
     */
    public TtsMode getTtsMode() {
        return this.ttsMode;
    }

    @Override
    public String toString() {
        return "InitConfig{" +
                "appId=" + appId +
                ", appKey='" + appKey + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", ttsMode=" + ttsMode +
                ", offlineVoice='" + offlineVoice + '\'' +
                ", params=" + params +
                ", listener=" + listener +
                '}';
    }
}
