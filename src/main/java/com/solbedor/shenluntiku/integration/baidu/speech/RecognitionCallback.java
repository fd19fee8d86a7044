/*
 * Receives the speech SDK events that RecognizerEventListener maps, one method per event name it
 * handles. Partial events are split into partial results, final results or raw data, and finish
 * events into onFinish or onError.
 */
package com.solbedor.shenluntiku.integration.baidu.speech;

public interface RecognitionCallback {
    void onReady();

    void onBegin();

    void onEnd();

    void onPartialResults(String[] results, RecognitionResult recognitionResult);

    void onFinalResults(String[] results, RecognitionResult recognitionResult);

    void onFinish(RecognitionResult recognitionResult);

    /**
     * errorMessage is looked up from RecognitionErrors by errorCode. descMessage is the parsed
     * result's description.
     */
    void onError(int errorCode, int subErrorCode, String errorMessage, String descMessage);

    void onLongSpeechFinish();

    void onAudio(byte[] data, int offset, int length);

    void onExit();

    void onVolume(int volumePercent, int volume);

    void onPartialData(String s);

    void onLoaded();

    void onUnloaded();
}
