/*
 * Receives what SpeechRecognizerManager forwards. updateStatus also follows each animation, volume
 * and finish call.
 */
package com.solbedor.shenluntiku.integration.baidu.speech;

public interface RecognitionStatusListener {
    void updateStatus(int status);

    void onPrepareAnimation(int state);

    void onRecordVolume(int volumePercent, int volume);

    void onAsrFinish();

    void onAsrLongFinish();

    void onAsrError(int errorCode, int subErrorCode);

    void onAsrResult(String[] results);
}
