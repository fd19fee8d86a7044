/*
 * Callback contract for speech synthesis: the implementer receives per-utterance state changes,
 * playback progress as a percentage, and errors carrying the SDK's error code and message.
 */
package com.solbedor.shenluntiku.integration.baidu.tts.listener;

import com.baidu.tts.client.SpeechError;
import com.solbedor.shenluntiku.integration.baidu.tts.SynthesizeState;

public interface SynthesizeListener {
    void onStateChanged(SynthesizeState state, String utteranceId);

    /**
     * 播放进度回调
     *
     * @param percent 播放进度
     */
    void onProgress(int percent);

    /**
     * 错误发生
     *
     * @param speechError 包含错误码和错误信息
     */
    void onError(String utteranceId, SpeechError speechError);
}
