/*
 * Empty implementation of all five PlayerListener callbacks, so a subclass can override only the
 * events it cares about.
 */
package com.solbedor.shenluntiku.integration.voice;

public class EmptyPlayerListener implements PlayerListener{

    @Override
    public void onProgress(int currPosition, int trackLength) {

    }

    @Override
    public void onPrepared() {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onPlayMp3StatusChange(PlayStatus status) {

    }
}
