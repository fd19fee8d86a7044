// Stand-in for the Baijiayun video player SDK (mediaplayer): not served by a registry; only what this project calls.
package com.baijiahulian.player.mediaplayer;

import android.view.SurfaceView;

import java.io.IOException;

/**
 * The player behind a player view. Positions and durations are in seconds.
 */
public interface IMediaPlayer {
    void setDisplay(SurfaceView surfaceView);

    void setDataSource(String path, int startPosition) throws IOException;

    String getDataSource();

    void prepareAsync();

    void start();

    void stop();

    void pause();

    void setScreenOnWhilePlaying(boolean screenOn);

    int getVideoWidth();

    int getVideoHeight();

    int getPlayState();

    boolean isPlaying();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    void release();

    void reset();

    void setSpeedUp(float speedUp);

    void setVolume(float leftVolume, float rightVolume);

    int getAudioSessionId();

    void onDestroy();

    void setAudioStreamType(int streamType);

    int getVideoSarNum();

    int getVideoSarDen();

    void setLooping(boolean looping);

    boolean isLooping();

    void close();

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnBufferingBlockListener(OnBufferingBlockListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);

    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnCatonListener(OnCatonListener listener);

    void setOnUpdatePlayPositionListener(OnUpdatePlayPositionListener listener);

    void setOnWillPlayListener(OnWillPlayListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer player);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer player);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer player, int percent);
    }

    interface OnBufferingBlockListener {
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer player);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer player, int width, int height, int sarNum, int sarDen);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer player, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer player, int what, int extra);
    }

    interface OnCatonListener {
    }

    interface OnUpdatePlayPositionListener {
        void onUpdatePlayPosition(IMediaPlayer player, long position);
    }

    interface OnWillPlayListener {
        void onWillPlay(IMediaPlayer player);
    }
}
