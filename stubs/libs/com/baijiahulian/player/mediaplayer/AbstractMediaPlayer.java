// Stand-in for the Baijiayun video player SDK (mediaplayer): not served by a registry; only what this project calls.
package com.baijiahulian.player.mediaplayer;

/**
 * Keeps the play state and the listeners; subclasses report events through the notify methods.
 * State 8 is playing.
 */
public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private volatile int playState;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnBufferingUpdateListener onBufferingUpdate;
    private OnSeekCompleteListener onSeekComplete;
    private OnVideoSizeChangedListener onVideoSizeChanged;
    private OnErrorListener onError;
    private OnInfoListener onInfo;
    private OnUpdatePlayPositionListener onUpdatePlayPosition;
    private OnWillPlayListener onWillPlay;

    protected void setPlayerState(int state) {
        playState = state;
    }

    @Override
    public int getPlayState() {
        return playState;
    }

    @Override
    public boolean isPlaying() {
        return playState == 8;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdate = listener;
    }

    @Override
    public void setOnBufferingBlockListener(OnBufferingBlockListener listener) {
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChanged = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        onInfo = listener;
    }

    @Override
    public void setOnCatonListener(OnCatonListener listener) {
    }

    @Override
    public void setOnUpdatePlayPositionListener(OnUpdatePlayPositionListener listener) {
        onUpdatePlayPosition = listener;
    }

    @Override
    public void setOnWillPlayListener(OnWillPlayListener listener) {
        onWillPlay = listener;
    }

    protected void notifyOnPrepared() {
        if (onPrepared != null) onPrepared.onPrepared(this);
    }

    protected void notifyOnCompletion() {
        if (onCompletion != null) onCompletion.onCompletion(this);
    }

    protected void notifyOnBufferingUpdate(int percent) {
        if (onBufferingUpdate != null) onBufferingUpdate.onBufferingUpdate(this, percent);
    }

    protected void notifyOnSeekComplete() {
        if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
    }

    protected void notifyOnVideoSizeChanged(int width, int height, int sarNum, int sarDen) {
        if (onVideoSizeChanged != null) onVideoSizeChanged.onVideoSizeChanged(this, width, height, sarNum, sarDen);
    }

    protected boolean notifyOnError(int what, int extra) {
        return onError != null && onError.onError(this, what, extra);
    }

    protected boolean notifyOnInfo(int what, int extra) {
        return onInfo != null && onInfo.onInfo(this, what, extra);
    }

    protected void notifyOnUpdatePlayPosition(long position) {
        if (onUpdatePlayPosition != null) onUpdatePlayPosition.onUpdatePlayPosition(this, position);
    }

    protected void notifyOnWillPlay() {
        if (onWillPlay != null) onWillPlay.onWillPlay(this);
    }
}
