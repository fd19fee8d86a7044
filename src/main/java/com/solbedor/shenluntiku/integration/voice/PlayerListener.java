/*
 * Callbacks that Mp3Player raises, with progress reported in whole seconds.
 */
package com.solbedor.shenluntiku.integration.voice;

public interface PlayerListener {

    void onProgress(int currPosition, int trackLength);


    void onPrepared();

    void onError();

    void onComplete();

    void onPlayMp3StatusChange(PlayStatus status);
}
