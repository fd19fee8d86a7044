/*
 * Wraps one MediaPlayer in its own PlayStatus state machine and reports every transition,
 * preparation, completion, error and periodic progress to a single PlayerListener. load resets the
 * player and prepares a source asynchronously, the prepared callback moves to PREPARED, and play
 * then starts playback and a 300 ms timer whose ticks are posted to the main looper and become
 * onProgress calls while the status is STARTING. Every status change goes through setStatus, which
 * also requests audio focus for STARTING and abandons it for every other status. Positions and
 * durations are exposed in whole seconds, and destroy drops the MediaPlayer and listener.
 */
package com.solbedor.shenluntiku.integration.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Timer;
import java.util.TimerTask;

public class Mp3Player {

    private String dataSource;
    private MediaPlayer mediaPlayer;

    /**
     * While true, timer ticks are dropped and no progress is reported; load resets it to false for
     * each new source.
     */
    public void setProgressPaused(boolean paused) {
        progressPaused = paused;
    }

    private boolean progressPaused = false;

    /**
     * Answers false without touching the MediaPlayer in states where it was never started or is
     * released; otherwise it asks the MediaPlayer and treats an IllegalStateException as not
     * playing.
     */
    public boolean isPlaying() {
        if (null == mediaPlayer || status == PlayStatus.IDEL || status == PlayStatus.LOADING || status == PlayStatus.PREPARED
                || status == PlayStatus.RELEASE) {
            return false;
        }
        boolean isPlaying = false;
        try {
            isPlaying = mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return isPlaying;
    }

    private PlayerListener listener;

    /**
     * Read and written only through the synchronized getStatus/setStatus, except for the direct
     * reads in isPlaying and seekTo.
     */
    private PlayStatus status = PlayStatus.IDEL;

    private Timer progressTimer;

    private TimerTask progressTask;

    private AudioFocusManager.FocusCallback focusListener;

    /**
     * onOtherStart pauses only while playing; onPause calls pause directly, which itself does
     * nothing unless playing. The callback is removed again in destroy.
     */
    private void initFocusListener() {
        // 音频焦点变化时暂停播放
        focusListener = new AudioFocusManager.FocusCallback() {

            @Override
            public void onOtherStart() {
                if (isPlaying()) {
                    pause();
                }
            }

            @Override
            public void onPause() {
                pause();
            }
        };
        AudioFocusManager.getInstance().addListener(focusListener);
    }

    /**
     * The listener must be non-null because every setStatus call notifies it. A new player is IDEL
     * and needs load before play does anything.
     */
    public Mp3Player(PlayerListener playerListener) {

        listener = playerListener;

        initFocusListener();

        initMediaPlayer();

    }


    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // 监听播放完毕
        mediaPlayer.setOnCompletionListener((MediaPlayer player) -> {
                // The status is set before onComplete, so listeners already see COMPLETE;
                // VoicePlayer reacts to it to advance the playlist.
                setStatus(PlayStatus.COMPLETE);
                listener.onComplete();
            }

        );

        // 监听播放错误
        mediaPlayer.setOnErrorListener((MediaPlayer player, int what, int extra) -> {
                setStatus(PlayStatus.ERROR);
                listener.onError();
                // Returning true marks the error as handled, so MediaPlayer does not also invoke
                // the completion listener.
                return true;
            }
        );

        mediaPlayer.setOnPreparedListener((MediaPlayer player) -> {
                setStatus(PlayStatus.PREPARED);
                listener.onPrepared();
                // Reporting once here gives listeners the real duration before playback starts,
                // since getDuration stops returning 0 after LOADING.
                notifyProgress();
            }
        );
    }


    /**
     * Receives timer ticks on the main thread. Only STARTING produces progress, so ticks that keep
     * arriving after pause or completion are ignored.
     */
    Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (getStatus() == PlayStatus.STARTING) {
                notifyProgress();
            }
        }
    };


    // 启动进度刷新的定时器
    private void startProgressTimer() {
        // Cancels any earlier timer so at most one is running.
        stopProgressTimer();

        progressTimer = new Timer();
        progressTask = new TimerTask() {
            @Override
            public void run() {
                if (!progressPaused) {
                    progressHandler.sendEmptyMessage(0);
                }
            }
        };
        // First tick immediately, then every 300 ms.
        progressTimer.schedule(progressTask, 0, 300);
    }

    // 终止进度定时器
    private void stopProgressTimer() {
        if (progressTimer == null || progressTask == null) {
            return;
        }
        progressTask.cancel();
        progressTimer.cancel();
        progressTimer = null;
        progressTask = null;
    }

    // 通知进度监听器
    private void notifyProgress() {
        int position = getCurrentPosition();
        int duration = getDuration();
        listener.onProgress(position, duration);
    }

    // 播放
    public void play() {
        // Only a prepared, paused or completed player reaches start; a stopped or failed one must be loaded again.
        if (getStatus() == PlayStatus.IDEL || getStatus() == PlayStatus.LOADING || getStatus() == PlayStatus.RELEASE
                || getStatus() == PlayStatus.STOP || getStatus() == PlayStatus.ERROR) {
            return;
        }
        // The order is start, then timer, then status. The STARTING status triggers the focus
        // request and media-session update.
        this.mediaPlayer.start();
        startProgressTimer();
        setStatus(PlayStatus.STARTING);

    }

    /**
     * Does not restart the timer. pause leaves it running, so its ticks simply produce progress
     * again once the status is back to STARTING.
     */
    public void resume() {
        if (mediaPlayer == null || this.isPlaying()) {
            return;
        }
        mediaPlayer.start();
        setStatus(PlayStatus.STARTING);
    }

    public void load(String dataSource) {

        try {
            // The same source while paused is resumed, and once the status is STARTING it returns
            // untouched. In any other state, such as PREPARED, COMPLETE or ERROR, the same source
            // is loaded again from scratch.
            if (null != this.dataSource && this.dataSource.equals(dataSource)) {
                if (getStatus() == PlayStatus.PAUSE) {
                    resume();
                }
                if (getStatus() == PlayStatus.STARTING) {
                    return;
                }
            }
            this.dataSource = dataSource;
            stopProgressTimer();
            progressPaused = false;
            // IDEL is set before reset, so the getters and isPlaying return early while the
            // MediaPlayer is reset; VoicePlayer also starts its cache download on IDEL.
            setStatus(PlayStatus.IDEL);
            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(this.dataSource);
            // LOADING is set before prepareAsync so that it is the status in place when the
            // prepared or error callback later changes it.
            setStatus(PlayStatus.LOADING);
            this.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure in reset, setDataSource or prepareAsync ends in ERROR followed by
            // onError, the same order as the MediaPlayer error callback.
            Log.e("playMp3", "播放出错");
            setStatus(PlayStatus.ERROR);
            listener.onError();
        }
    }

    //跳转到指定位置,单位秒
    public void seekTo(int seconds) {
        // Ignored until playback has started at least once; PREPARED is excluded too.
        if (mediaPlayer == null || status == PlayStatus.IDEL || status == PlayStatus.PREPARED
                || status == PlayStatus.LOADING || status == PlayStatus.RELEASE) {
            return;
        }
        // Converts seconds to milliseconds, for example 90 becomes 90000.
        mediaPlayer.seekTo(seconds * 1000);
    }

    public void pause() {
        if (this.isPlaying()) {
            this.mediaPlayer.pause();
            setStatus(PlayStatus.PAUSE);
        }
    }


    public void stop() {
        if (this.isPlaying()) {
            this.mediaPlayer.stop();
            setStatus(PlayStatus.STOP);
        }
    }

    /**
     * Skips the isPlaying check, so a paused or completed player also moves to STOP, after which
     * play refuses it until the next load.
     */
    public void forceStop() {
        this.mediaPlayer.stop();
        setStatus(PlayStatus.STOP);
    }


    /**
     * Stops the timer first so no tick reads the released player. The RELEASE status then abandons
     * audio focus.
     */
    public void release() {
        if (mediaPlayer != null) {
            stopProgressTimer();
            this.stop();
            this.mediaPlayer.release();
            setStatus(PlayStatus.RELEASE);
        }
    }

    /**
     * After this the listener and MediaPlayer are null and the focus callback is unregistered.
     */
    public void destroy() {
        release();
        if (null != focusListener) {
            AudioFocusManager.getInstance().removeListener(focusListener);
        }
        this.dataSource = null;
        this.listener = null;
        this.mediaPlayer = null;

    }

    // 获得音频文件总长度
    public int getDuration() {
        // Returns 0 when nothing is loaded; otherwise it gives milliseconds truncated to whole
        // seconds, for example 125999 ms gives 125.
        return mediaPlayer == null || getStatus() == PlayStatus.IDEL || getStatus() == PlayStatus.LOADING || getStatus() == PlayStatus.RELEASE ? 0 : this.mediaPlayer.getDuration() / 1000;
    }

    // 获得当前播放位置
    public int getCurrentPosition() {
        // Uses the same truncation as getDuration, so 65400 ms is reported as 65.
        return mediaPlayer == null || getStatus() == PlayStatus.IDEL || getStatus() == PlayStatus.LOADING || getStatus() == PlayStatus.RELEASE ? 0 : this.mediaPlayer.getCurrentPosition() / 1000;
    }

    public synchronized PlayStatus getStatus() {
        return status;
    }


    /**
     * Synchronized so the status and its notifications change as one step. The listener hears of
     * the change before audio focus is adjusted.
     */
    private synchronized void setStatus(PlayStatus status) {
        this.status = status;
        listener.onPlayMp3StatusChange(status);
        updateAudioFocus(status);
    }

    /**
     * STARTING first calls pauseOthers with this player's callback and then requests focus. Every
     * other status, including PREPARED and PAUSE, abandons focus.
     */
    private void updateAudioFocus(PlayStatus status){
        if (status == PlayStatus.STARTING) {
            if (focusListener != null) {
                AudioFocusManager.getInstance().pauseOthers(focusListener);
            }
            AudioFocusManager.getInstance().requestFocus();
        } else {
            AudioFocusManager.getInstance().abandonFocus();
        }
    }


}
