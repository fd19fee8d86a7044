// Stand-in for the MP3 recorder library (com.czt.mp3recorder:library, native LAME): not served by the registry; only what this project calls.
package com.czt.mp3recorder.util;

/**
 * No MP3 encoding: the output is a WAV stream (16-bit PCM of the left channel, after a header
 * whose sizes say "unknown length"). Like LAME, the encoder holds data back until flush: here the
 * header until the first encode or flush, and always the last sample, so flush returns bytes.
 */
public class LameUtil {
    private static int sampleRate;
    private static boolean started, holding;
    private static short held;

    public static synchronized void init(int inSamplerate, int inChannel, int outSamplerate, int outBitrate, int quality) {
        sampleRate = outSamplerate;
        started = holding = false;
    }

    public static synchronized int encode(short[] bufferLeft, short[] bufferRight, int samples, byte[] mp3buf) {
        int n = start(mp3buf);
        for (int i = 0; i < samples; i++) {
            if (holding) n = put(mp3buf, n, held, 2);
            held = bufferLeft[i];
            holding = true;
        }
        return n;
    }

    public static synchronized int flush(byte[] mp3buf) {
        int n = start(mp3buf);
        if (holding) n = put(mp3buf, n, held, 2);
        holding = false;
        return n;
    }

    public static synchronized void close() {
        started = holding = false;
    }

    private static int start(byte[] b) {
        if (started) return 0;
        started = true;
        int n = put(b, put(b, 0, 0x46464952, 4), -1, 4);
        n = put(b, put(b, put(b, n, 0x45564157, 4), 0x20746d66, 4), 16, 4);
        n = put(b, put(b, put(b, n, 1, 2), 1, 2), sampleRate, 4);
        n = put(b, put(b, put(b, n, sampleRate * 2, 4), 2, 2), 16, 2);
        return put(b, put(b, n, 0x61746164, 4), -1, 4);
    }

    private static int put(byte[] b, int at, int value, int bytes) {
        for (int i = 0; i < bytes; i++) b[at + i] = (byte) (value >> (8 * i));
        return at + bytes;
    }
}
