// Stand-in for the AliVc player SDK (com.alivc.player): not served by a registry; only what this project calls.
package com.alivc.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceView;

import java.io.File;

/**
 * A player that decodes nothing and loads no native code. A local file prepares with the duration
 * its metadata gives (0, and so no end, when it gives none); any other source needs a video host,
 * which is not here, so it reports an error. The position runs on the clock while playing and the
 * player completes at the duration. Times are in milliseconds; callbacks come on the main thread.
 */
public class AliVcMediaPlayer implements MediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerStopedListener stoppedListener;
    private int duration, baseMs, errorCode;
    private long startedAt;
    private boolean playing;

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            baseMs = duration;
            playing = false;
            if (completedListener != null) completedListener.onCompleted();
        }
    };

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
    }

    public void prepareToPlay(final String url) {
        prepare(url, false);
    }

    public void prepareAndPlay(final String url) {
        prepare(url, true);
    }

    private void prepare(final String url, final boolean play) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                int ms = url != null && new File(url).isFile() ? fileDuration(url) : -1;
                if (ms < 0) {
                    errorCode = 401; // the source or the network is not available
                    if (errorListener != null) {
                        errorListener.onError(errorCode, 0);
                        errorListener.onError(errorCode, "No video host for " + url);
                    }
                    return;
                }
                duration = ms;
                baseMs = 0;
                if (preparedListener != null) preparedListener.onPrepared();
                if (play) play();
            }
        });
    }

    private static int fileDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void play() {
        if (playing) return;
        if (duration > 0 && baseMs >= duration) baseMs = 0;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        if (duration > 0) handler.postDelayed(end, duration - baseMs);
    }

    public void resume() {
        play();
    }

    public void pause() {
        baseMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(end);
    }

    public void stop() {
        pause();
        baseMs = 0;
        if (stoppedListener != null) stoppedListener.onStopped();
    }

    public void reset() {
        pause();
        baseMs = duration = 0;
    }

    public void destroy() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    public void seekTo(int ms) {
        boolean wasPlaying = playing;
        pause();
        baseMs = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        if (wasPlaying) play();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (seekCompleteListener != null) seekCompleteListener.onSeekCompleted();
            }
        });
    }

    public int getCurrentPosition() {
        int ms = playing ? baseMs + (int) (SystemClock.uptimeMillis() - startedAt) : baseMs;
        return duration > 0 ? Math.min(ms, duration) : ms;
    }

    public int getDuration() {
        return duration;
    }

    /** A local file is all there from the start. */
    public int getBufferPosition() {
        return duration;
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public double getPropertyDouble(int key, double defaultValue) {
        return defaultValue;
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setStopedListener(MediaPlayerStopedListener listener) {
        stoppedListener = listener;
    }

    /** Nothing is decoded, so there is no info, size or buffering to report. */
    public void setInfoListener(MediaPlayerInfoListener listener) {
    }

    public void setVideoSizeChangeListener(MediaPlayerVideoSizeChangeListener listener) {
    }

    public void setBufferingUpdateListener(MediaPlayerBufferingUpdateListener listener) {
    }

    public void setVideoSurface(Surface surface) {
    }

    public void setSurfaceChanged() {
    }

    public void releaseVideoSurface() {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
    }

    public void setDefaultDecoder(int decoder) {
    }

    public void setTimeout(int timeoutMs) {
    }

    public void enableNativeLog() {
    }

    public void disableNativeLog() {
    }
}
