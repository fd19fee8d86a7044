/*
 * Adapts the Baidu speech SDK's string-named events to RecognitionCallback. onEvent compares the
 * event name against each known "asr.*" name. For partial and finish events it parses the params
 * JSON through RecognitionResult to choose which callback to call. Volume params are parsed here
 * into a VolumeInfo, and audio bytes are passed through unchanged. Events with any other name
 * produce only the log line.
 */
package com.solbedor.shenluntiku.integration.baidu.speech;

import android.util.Log;

import com.baidu.speech.EventListener;

import org.json.JSONException;
import org.json.JSONObject;

public class RecognizerEventListener implements EventListener {

    private RecognitionCallback listener;

    public RecognizerEventListener(RecognitionCallback listener) {
        this.listener = listener;
    }

    /**
     * Both fields default to -1 and keep that value for a key that fails to parse. For example, if
     * "volume-percent" parses but "volume" is missing, the listener gets (percent, -1).
     */
    private class VolumeInfo {
        private String rawJson;
        private int volumePercent = -1;
        private int volume = -1;
    }

    private String lastParams;

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        this.lastParams = params;
        Log.i("RecognizerListener", "name:" + name + "; params:" + params);
        RecognitionResult recognitionResult;
        if (name.equals("asr.loaded")) {
            listener.onLoaded();
        } else if (name.equals("asr.unloaded")) {
            listener.onUnloaded();
        } else if (name.equals("asr.ready")) {
            listener.onReady();
        } else if (name.equals("asr.begin")) {
            listener.onBegin();
        } else if (name.equals("asr.end")) {
            listener.onEnd();
        } else if (name.equals("asr.partial")) {
            recognitionResult = RecognitionResult.parse(params);
            String[] results = recognitionResult.getResults();
            // The final check comes first, so a result marked both final and partial goes to
            // onFinalResults. Raw data is forwarded only when the result is neither, and those
            // bytes are decoded with the platform default charset.
            if (recognitionResult.isFinalResult()) {
                listener.onFinalResults(results, recognitionResult);
            } else if (recognitionResult.isPartialResult()) {
                listener.onPartialResults(results, recognitionResult);
            } else if (recognitionResult.hasData()) {
                listener.onPartialData(new String(data, offset, length));
            }
        } else if (name.equals("asr.finish")) {
            recognitionResult = RecognitionResult.parse(params);
            // An error finish goes only to onError, so onFinish is never called for the same
            // event.
            if (recognitionResult.hasError()) {
                int errorCode = recognitionResult.getErrorCode();
                int subErrorCode = recognitionResult.getSubErrorCode();
                Log.e("RecognizerListener", "asr error:" + params);
                listener.onError(errorCode, subErrorCode, RecognitionErrors.getMessage(errorCode), recognitionResult.getDescription());
            } else {
                listener.onFinish(recognitionResult);
            }
        } else if (name.equals("asr.long-speech.finish")) {
            listener.onLongSpeechFinish();
        } else if (name.equals("asr.exit")) {
            listener.onExit();
        } else if (name.equals("asr.volume")) {
            VolumeInfo volumeInfo = parseVolume(params);
            listener.onVolume(volumeInfo.volumePercent, volumeInfo.volume);
        } else if (name.equals("asr.audio")) {
            // A length mismatch is only logged. The buffer is still forwarded with the offset and
            // length the SDK supplied.
            if (data.length != length) {
                Log.e("RecognizerListener", "internal error: asr.audio callback data length is not equal to length param");
            }
            listener.onAudio(data, offset, length);
        }
    }

    private VolumeInfo parseVolume(String json) {
        VolumeInfo volumeInfo = new VolumeInfo();
        volumeInfo.rawJson = json;
        try {
            JSONObject jsonObject = new JSONObject(json);
            volumeInfo.volumePercent = jsonObject.getInt("volume-percent");
            volumeInfo.volume = jsonObject.getInt("volume");
        } catch (JSONException e) {
            // A JSON failure is caught and printed, and the VolumeInfo is returned with whatever
            // fields were set before the failure.
            e.printStackTrace();
        }
        return volumeInfo;
    }
}
