/*
 * Process-wide singleton that owns one SpeechEngine and passes recognizer events on to registered
 * RecognitionStatusListeners. init wraps the anonymous StatusTrackingCallback in a
 * RecognizerEventListener and hands it to a new engine, then creates the listener list. Each
 * callback override first calls super, then notifies listeners, and most notifications also pass
 * the callback's status field. Calling init again replaces the listener list and builds an engine
 * whose event manager stays null, because SpeechEngine sets one up only once per process.
 */
package com.solbedor.shenluntiku.integration.baidu.speech;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SpeechRecognizerManager {

    private static SpeechRecognizerManager instance;
    private SpeechEngine engine;
    private List<RecognitionStatusListener> listeners;

    public static SpeechRecognizerManager getInstance() {
        if (instance == null) {
            instance = new SpeechRecognizerManager();
        }
        return instance;
    }

    /**
     * Must run before addListener or removeListener, because the listener list is null until this
     * line creates it.
     */
    public void init(Context context) {
        engine = new SpeechEngine(context, new RecognizerEventListener(eventListener));

        listeners = new ArrayList<>();
    }

    /**
     * A field initializer, so it is built when the singleton is constructed and is already
     * non-null when init passes it to the engine.
     */
    private StatusTrackingCallback eventListener = new StatusTrackingCallback() {
        @Override
        public void onReady() {
            // super runs first so that listeners read the status as the base class leaves it after
            // this event.
            super.onReady();
            // Animation states are 0 for ready, 1 for begin and 2 for end.
            notifyPrepareAnimation(0);
        }

        @Override
        public void onBegin() {
            super.onBegin();
            notifyPrepareAnimation(1);
        }

        @Override
        public void onEnd() {
            super.onEnd();
            notifyPrepareAnimation(2);
        }

        @Override
        public void onPartialResults(String[] results, RecognitionResult recognitionResult) {
            super.onPartialResults(results, recognitionResult);
            notifyStatusUpdated();
        }

        @Override
        public void onFinalResults(String[] results, RecognitionResult recognitionResult) {
            super.onFinalResults(results, recognitionResult);
            // Final results are forwarded without a status update, unlike partial results, which
            // send only a status update.
            notifyAsrResult(results);
        }

        @Override
        public void onFinish(RecognitionResult recognitionResult) {
            super.onFinish(recognitionResult);
            notifyAsrFinish();
        }

        @Override
        public void onError(int errorCode, int subErrorCode, String errorMessage, String descMessage) {
            super.onError(errorCode, subErrorCode, errorMessage, descMessage);
            notifyAsrError(errorCode, subErrorCode);
        }

        @Override
        public void onLongSpeechFinish() {
            super.onLongSpeechFinish();
            notifyAsrLongFinish();
        }

        @Override
        public void onVolume(int volumePercent, int volume) {
            super.onVolume(volumePercent, volume);
            notifyRecordVolume(volumePercent, volume);
        }

        @Override
        public void onAudio(byte[] data, int offset, int length) {
            super.onAudio(data, offset, length);
            notifyStatusUpdated();
        }

        @Override
        public void onExit() {
            super.onExit();
            notifyStatusUpdated();
        }

        @Override
        public void onPartialData(String s) {
            // Partial data reaches the base class but is not passed on to any listener.
            super.onPartialData(s);
        }
    };

    public void addListener(RecognitionStatusListener listener) {
        // The contains check keeps each listener in the list once; adding the same listener twice
        // has no effect.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(RecognitionStatusListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void start() {
        // Before init the engine is null, so start, stop, stopRecording and cancel all do nothing.
        if (engine != null) {
            engine.start();
        }
    }

    public void stop() {
        if (engine != null) {
            // Sends "asr.stop" and then "asr.cancel". stopRecording sends only "asr.stop".
            engine.stop();
            engine.cancel();
        }
    }

    public void stopRecording() {
        if (engine != null) {
            engine.stop();
        }
    }

    public void cancel() {
        if (engine != null) {
            engine.cancel();
        }
    }

    // The current status is tracked by the callback itself
    private void notifyStatusUpdated() {
        // A for-each loop over an ArrayList, so a listener that calls addListener or
        // removeListener from inside a callback gets a ConcurrentModificationException.
        for (RecognitionStatusListener listener : listeners) {
            if (listener != null) {
                listener.updateStatus(eventListener.status);
            }
        }
    }

    private void notifyPrepareAnimation(int statePreparation) {
        for (RecognitionStatusListener listener : listeners) {
            if (listener != null) {
                listener.onPrepareAnimation(statePreparation);
                listener.updateStatus(eventListener.status);
            }
        }
    }

    private void notifyRecordVolume(int volumePercent, int volume) {
        for (RecognitionStatusListener listener : listeners) {
            if (listener != null) {
                listener.onRecordVolume(volumePercent, volume);
                listener.updateStatus(eventListener.status);
            }
        }
    }

    private void notifyAsrFinish() {
        for (RecognitionStatusListener listener : listeners) {
            if (listener != null) {
                listener.onAsrFinish();
                listener.updateStatus(eventListener.status);
            }
        }
    }

    private void notifyAsrLongFinish() {
        for (RecognitionStatusListener listener : listeners) {
            if (listener != null) {
                listener.onAsrLongFinish();
                listener.updateStatus(eventListener.status);
            }
        }
    }

    /**
     * Errors are forwarded without a status update.
     */
    private void notifyAsrError(int errorCode, int subErrorCode) {
        for (RecognitionStatusListener listener : listeners) {
            if (listener != null) {
                listener.onAsrError(errorCode, subErrorCode);
            }
        }
    }

    private void notifyAsrResult(String[] results) {
        for (RecognitionStatusListener listener : listeners) {
            if (listener != null) {
                listener.onAsrResult(results);
            }
        }
    }
}
