// Stand-in for the Baidu TTS SDK (com.baidu.tts, vendor zip with native engines): not served by the registry; only what this project calls.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
}
