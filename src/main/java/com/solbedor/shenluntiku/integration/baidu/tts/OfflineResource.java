package com.solbedor.shenluntiku.integration.baidu.tts;

import android.content.Context;

import java.io.IOException;

/**
 * The offline models of MIX mode: the text model and the speech model of one voice, copied from
 * assets into the TTS resource dir once, where the engine reads them.
 */
public class OfflineResource {
    private final String textModelFile;
    private final String speechModelFile;

    public OfflineResource(Context context, String voiceType) throws IOException {
        String dir = TtsResourceHelper.getResourcePath(context);
        if (dir == null) {
            throw new IOException("no storage for the TTS models");
        }
        textModelFile = copy(context, dir, "bd_etts_text.dat");
        speechModelFile = copy(context, dir, "bd_etts_speech_" + voiceType.toLowerCase() + ".dat");
    }

    private static String copy(Context context, String dir, String name) throws IOException {
        String path = dir + "/" + name;
        TtsResourceHelper.copyAsset(context.getAssets(), name, path, false);
        return path;
    }

    public String getTextModelFile() {
        return textModelFile;
    }

    public String getSpeechModelFile() {
        return speechModelFile;
    }
}
