// Stand-in for Baijiayun's ijkplayer fork (tv.danmaku.ijk.media.bjplayer): not served by a registry; only what this project calls.
package tv.danmaku.ijk.media.bjplayer;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.IOException;

/**
 * A player that decodes nothing and loads no native code. Preparing a local file reads its
 * duration from its metadata (0, and so no end, when it gives none) and reports prepared on the
 * main thread; any other source needs a video host, which is not here, so it reports an error.
 * The position then runs on the clock at the set speed and the player completes at the duration.
 * Positions are in milliseconds.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    public static final int IJK_LOG_WARN = 5;
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    public static final int SDL_FCC_RV32 = 0x32335652;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnSeekCompleteListener onSeekComplete;
    private OnErrorListener onError;
    private String dataSource;
    private long duration, baseMs, startedAt;
    private float speed = 1f;
    private boolean playing, looping;

    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            baseMs = looping ? 0 : duration;
            startedAt = SystemClock.uptimeMillis();
            if (looping) {
                schedule();
            } else {
                playing = false;
                if (onCompletion != null) onCompletion.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public static void native_setLogLevel(int level) {
    }

    /**
     * Options are dropped here, while the real player hands each one to its native format, codec
     * or player layer by category.
     */
    public void setOption(int category, String name, long value) {
    }

    public void setDataSource(String path) throws IOException {
        dataSource = path;
    }

    /**
     * Nothing is rendered to the holder, unlike the real player, which draws decoded frames on
     * this surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void prepareAsync() {
        final String source = dataSource;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (source == null || !new File(source).isFile()) {
                    if (onError != null) onError.onError(IjkMediaPlayer.this, -1004, 0); // MEDIA_ERROR_IO
                    return;
                }
                duration = fileDuration(source);
                baseMs = 0;
                if (onPrepared != null) onPrepared.onPrepared(IjkMediaPlayer.this);
            }
        });
    }

    private static long fileDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public void start() {
        if (playing) return;
        playing = true;
        startedAt = SystemClock.uptimeMillis();
        schedule();
    }

    public void pause() {
        baseMs = getCurrentPosition();
        playing = false;
        handler.removeCallbacks(end);
    }

    public void stop() {
        pause();
    }

    public void reset() {
        pause();
        baseMs = duration = 0;
        dataSource = null;
    }

    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
    }

    private void schedule() {
        handler.removeCallbacks(end);
        if (playing && duration > 0) handler.postDelayed(end, (long) ((duration - baseMs) / speed));
    }

    public void seekTo(long ms) {
        baseMs = Math.max(0, duration > 0 ? Math.min(ms, duration) : ms);
        startedAt = SystemClock.uptimeMillis();
        schedule();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onSeekComplete != null) onSeekComplete.onSeekComplete(IjkMediaPlayer.this);
            }
        });
    }

    public long getCurrentPosition() {
        long ms = playing ? baseMs + (long) ((SystemClock.uptimeMillis() - startedAt) * speed) : baseMs;
        return duration > 0 ? Math.min(ms, duration) : ms;
    }

    public long getDuration() {
        return duration;
    }

    public void setSpeed(float speed) {
        baseMs = getCurrentPosition();
        startedAt = SystemClock.uptimeMillis();
        this.speed = speed;
        schedule();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    /**
     * Volume is ignored because no audio is played. The real player sets the output gain of each
     * channel.
     */
    public void setVolume(float left, float right) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
    }

    public int getAudioSessionId() {
        return 0;
    }

    /**
     * This is always 0 here, while the real player reports the decoded frame width once the stream
     * is prepared.
     */
    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    /**
     * A fixed 1:1 sample aspect ratio, where the real player reports the stream's own ratio.
     */
    public int getVideoSarNum() {
        return 1;
    }

    public int getVideoSarDen() {
        return 1;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        onSeekComplete = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    /** Nothing is decoded, so there is no size, buffering, info or subtitle to report. */
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    }

    public void setOnInfoListener(OnInfoListener listener) {
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
    }
}
