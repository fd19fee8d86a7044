// Stand-in for the Baidu TTS SDK (com.baidu.tts, vendor zip with native engines): not served by the registry; only what this project calls.
package com.baidu.tts.aop.tts;

public class TtsError {
    private final String detailMessage;

    public TtsError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
