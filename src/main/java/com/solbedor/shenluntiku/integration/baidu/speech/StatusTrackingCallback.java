/*
 * Tracks the recognizer's life in one public int. It moves from none through ready, speaking and
 * recognition to a finished state, and goes back to none on exit. Callbacks that carry only data
 * leave the state alone.
 */
package com.solbedor.shenluntiku.integration.baidu.speech;

/**
 * RecognitionCallback that keeps the recognizer's state in status; subclasses call super first
 * and then read it.
 */
public class StatusTrackingCallback implements RecognitionCallback {
    public static final int STATUS_NONE = 2;
    public static final int STATUS_READY = 3;
    public static final int STATUS_SPEAKING = 4;
    public static final int STATUS_RECOGNITION = 5;
    public static final int STATUS_FINISHED = 6;
    public static final int STATUS_LONG_SPEECH_FINISHED = 7;

    /**
     * Public and unsynchronised, so a reader sees whatever the last callback wrote. It is
     * STATUS_NONE before any event arrives.
     */
    public int status = STATUS_NONE;

    @Override
    public void onReady() {
        status = STATUS_READY;
    }

    @Override
    public void onBegin() {
        status = STATUS_SPEAKING;
    }

    @Override
    public void onEnd() {
        status = STATUS_RECOGNITION;
    }

    /**
     * Partial results leave status as onBegin or onEnd set it.
     */
    @Override
    public void onPartialResults(String[] results, RecognitionResult recognitionResult) {
    }

    /**
     * Final results, finish and errors all end in STATUS_FINISHED, so status alone cannot tell
     * success from failure.
     */
    @Override
    public void onFinalResults(String[] results, RecognitionResult recognitionResult) {
        status = STATUS_FINISHED;
    }

    @Override
    public void onFinish(RecognitionResult recognitionResult) {
        status = STATUS_FINISHED;
    }

    @Override
    public void onError(int errorCode, int subErrorCode, String errorMessage, String descMessage) {
        status = STATUS_FINISHED;
    }

    @Override
    public void onLongSpeechFinish() {
        // Long speech has its own end state, separate from STATUS_FINISHED.
        status = STATUS_LONG_SPEECH_FINISHED;
    }

    @Override
    public void onAudio(byte[] data, int offset, int length) {
    }

    @Override
    public void onExit() {
        // Exit resets status, so the next session starts from STATUS_NONE.
        status = STATUS_NONE;
    }

    @Override
    public void onVolume(int volumePercent, int volume) {
    }

    @Override
    public void onPartialData(String s) {
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onUnloaded() {
    }
}
