/*
 * Adapts the ijkplayer IjkMediaPlayer to this SDK's AbstractMediaPlayer contract. The constructor
 * configures the native player and routes all its events through one MediaPlayerListener, which
 * updates the numeric play state and forwards each event to the base class's notify methods.
 * Callers go setDataSource, prepareAsync, then start; start waits for the SurfaceView's surface if
 * it is not valid yet, and starts a Timer that reports position changes. seekTo,
 * getCurrentPosition and getDuration scale by 1000 against the native player's values, while the
 * timer reports native values unscaled. After release, later setDisplay, start and pause calls do
 * nothing.
 */
package com.baijiahulian.player.mediaplayer;

import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.baijiahulian.BJVideoPlayerSDK;
import com.baijiahulian.player.BJFileLog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.bjplayer.IjkMediaPlayer;
import tv.danmaku.ijk.media.bjplayer.IjkTimedText;

public class IJKMediaPlayer extends AbstractMediaPlayer {

  private static final String TAG = IJKMediaPlayer.class.getSimpleName();
  /**
   * Shared by every instance; when true, start plays at once instead of only waiting for surface
   * creation, and clears it so only that one start is affected.
   */
  public static boolean isPlayBackground = false;
  /**
   * Guards construction and setDisplay so the native player is fully configured before a display
   * is attached.
   */
  private final Object mInitLock = new Object();
  private IjkMediaPlayer mMediaPlayer;
  private MediaPlayerListener ijkMediaPlayerListenerHolder;
  /**
   * Set by release and checked by setDisplay, start, pause and the surface callback, so those
   * calls skip a released native player.
   */
  private volatile boolean mIsReleased = false;
  /**
   * Remembered by setDisplay so start can check whether its surface exists yet.
   */
  private SurfaceView _surfaceView;
  /**
   * Holds the path as passed to the native player, including any appended uuid parameter.
   */
  private String mDataSource;
  /**
   * Start offset in the same units as seekTo; onPrepared seeks to it once and zeroes it, and
   * release and reset also zero it.
   */
  private int mStartPosition;
  /**
   * Replaced on every start and cancelled on release, reset and completion.
   */
  private volatile Timer updatePositionTimer = null;

  public IJKMediaPlayer() {
    super();
    synchronized (mInitLock) {
      Log.d(TAG, "use IjkMediaPlayer of :" + IjkMediaPlayer.class.getCanonicalName());
      BJFileLog.d(IJKMediaPlayer.class, TAG, "use IjkMediaPlayer of :"
          + IjkMediaPlayer.class.getCanonicalName());
      mMediaPlayer = new IjkMediaPlayer();
      // native_setLogLevel is static, so this level applies to every IjkMediaPlayer in the
      // process, not only this one.
      IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_WARN);
      // Turns off mediacodec hardware decoding and OpenSL ES audio output for this player.
      mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
      mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
      mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);  // drop frames when cpu is too slow
      mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
      // With start-on-prepared off, preparing never begins playback by itself; playback begins
      // only through start.
      mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
      mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 1);
      mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);

      // One listener object serves all eight event types and reaches the player through a
      // WeakReference.
      ijkMediaPlayerListenerHolder = new MediaPlayerListener(this);
      mMediaPlayer.setOnPreparedListener(ijkMediaPlayerListenerHolder);
      mMediaPlayer.setOnVideoSizeChangedListener(ijkMediaPlayerListenerHolder);
      mMediaPlayer.setOnCompletionListener(ijkMediaPlayerListenerHolder);
      mMediaPlayer.setOnErrorListener(ijkMediaPlayerListenerHolder);
      mMediaPlayer.setOnInfoListener(ijkMediaPlayerListenerHolder);
      mMediaPlayer.setOnBufferingUpdateListener(ijkMediaPlayerListenerHolder);
      mMediaPlayer.setOnSeekCompleteListener(ijkMediaPlayerListenerHolder);
      mMediaPlayer.setOnTimedTextListener(ijkMediaPlayerListenerHolder);
    }
  }

  @Override public void setDisplay(SurfaceView sh) {
    synchronized (mInitLock) {
      if (!mIsReleased && sh != null) {
        mMediaPlayer.setDisplay(sh.getHolder());
        _surfaceView = sh;
      }
    }
  }

  @Override public void setDataSource(String path, int startPosition) throws IOException {
    if (mMediaPlayer != null) {
      // Absolute paths starting with a slash are passed unchanged, without the uuid parameter.
      if (path.startsWith("/")) {
        mMediaPlayer.setDataSource(path);
      } else {
        // Other paths are parsed as URIs only to choose the separator: a/b.m3u8 becomes
        // a/b.m3u8?uuid=ID, while a/b.m3u8?k=1 becomes a/b.m3u8?k=1&uuid=ID.
        String uuid = BJVideoPlayerSDK.getInstance().getUUID();
        try {
          URI m3u8Uri = new URI(path);
          if (m3u8Uri.getQuery() == null) {
            path = path + "?uuid=" + uuid;
          } else {
            path = path + "&uuid=" + uuid;
          }
          mMediaPlayer.setDataSource(path);
        } catch (URISyntaxException e) {
          // A malformed path surfaces as IOException, matching the method's declared exception.
          throw new IOException(e);
        }
      }
      Log.d(TAG, "setDataSource " + path + " " + startPosition);
      BJFileLog.d(IJKMediaPlayer.class, TAG, "setDataSource " + path + " " + startPosition);
    }
    // Stored even when there is no native player, so getDataSource reflects the last request.
    mDataSource = path;
    mStartPosition = startPosition;
  }

  @Override public String getDataSource() {
    return mDataSource;
  }

  @Override public void prepareAsync() {
    if (mMediaPlayer != null) {
      mMediaPlayer.prepareAsync();
      // State 1 is set right after the asynchronous call returns; onPrepared later moves it to 2.
      setPlayerState(1);
    }
  }

  @Override public void start() {
    if (mMediaPlayer != null) {
      // If a view is attached but its surface does not exist yet, a one-shot callback defers
      // playback until the surface is created.
      if (_surfaceView != null &&
          !_surfaceView.getHolder().getSurface().isValid()) {
        Log.i(TAG, "start wait surface");
        BJFileLog.i(IJKMediaPlayer.class, TAG, "start wait surface");
        _surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
          @Override public void surfaceCreated(SurfaceHolder holder) {
            synchronized (this) {
              Log.i(TAG, "surfaceCreated at start() callback");
              BJFileLog.i(IJKMediaPlayer.class, "IJK MediaPlayer", "surfaceCreated at start() callback");
              if (_surfaceView != null && _surfaceView.getHolder() != null) {
                // Removing itself first keeps a later recreation of the surface from starting
                // playback again.
                _surfaceView.getHolder().removeCallback(this);
              }
              // Re-checked here because release, stop or reset may run before the surface appears,
              // and state 0 is what those calls set.
              if (mMediaPlayer != null && !mIsReleased && getPlayState() != 0) {
                setDisplay(_surfaceView);
                mMediaPlayer.start();
                setPlayerState(8);
              }
            }
          }

          @Override public void surfaceChanged(SurfaceHolder holder, int format, int width,
              int height) {

          }

          @Override public void surfaceDestroyed(SurfaceHolder holder) {

          }
        });
        // The background flag bypasses the wait and starts immediately; the callback stays
        // registered and still runs when the surface arrives.
        if (isPlayBackground) {
          isPlayBackground = false;
          if (mMediaPlayer != null && !mIsReleased && getPlayState() != 0) {
            mMediaPlayer.start();
            setPlayerState(8);
          }
        }
        // The timer starts in both branches, even while playback waits for the surface, and
        // reports only when the position changes.
        startUpdatePositionTimer();
      } else {
        Log.i(TAG, "start straight");
        BJFileLog.i(IJKMediaPlayer.class, TAG, "start straight");
        // State 0 is set by stop, reset and release, so start after any of them does nothing until
        // prepareAsync sets a new state.
        if (mMediaPlayer != null && !mIsReleased && getPlayState() != 0) {
          mMediaPlayer.start();
          setPlayerState(8);
        }
        startUpdatePositionTimer();
      }
    }
  }

  @Override public void stop() {
    if (mMediaPlayer != null) {
      mMediaPlayer.stop();
      setPlayerState(0);
    }
  }

  @Override public void pause() {
    if (mMediaPlayer != null && !mIsReleased &&
        getPlayState() != 0 && getPlayState() != 16) {
      mMediaPlayer.pause();
      setPlayerState(4);
    }
  }

  @Override public void setScreenOnWhilePlaying(boolean screenOn) {
    if (mMediaPlayer != null) {
      mMediaPlayer.setScreenOnWhilePlaying(screenOn);
    }
  }

  @Override public int getVideoWidth() {
    return mMediaPlayer.getVideoWidth();
  }

  @Override public int getVideoHeight() {
    return mMediaPlayer.getVideoHeight();
  }

  @Override public void seekTo(long msec) {
    if (mMediaPlayer != null) {
      // Scales by 1000 for the native player: seekTo(5) passes 5000. onPrepared relies on this
      // when it seeks to the stored start position.
      mMediaPlayer.seekTo(msec * 1000);
    }
  }

  @Override public long getCurrentPosition() {
    long currentPosition = 0;
    if (mMediaPlayer != null) {
      try {
        // Integer division drops the remainder, so a native position of 12345 returns 12; an
        // exception from the native call is printed and 0 is returned.
        currentPosition = mMediaPlayer.getCurrentPosition() / 1000;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return currentPosition;
  }

  /**
   * Returns the native position unscaled; the position timer reports these values.
   */
  public long getCurrentPositionInLong() {
    long currentPosition = 0;
    if (mMediaPlayer != null) {
      try {
        currentPosition = mMediaPlayer.getCurrentPosition();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return currentPosition;
  }

  @Override public long getDuration() {
    long duration = 0;
    if (mMediaPlayer != null) {
      try {
        duration = mMediaPlayer.getDuration() / 1000;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return duration;
  }

  @Override public void release() {
    // mIsReleased lets the native release run at most once; later calls only zero the start
    // position and stop the timer.
    if (mMediaPlayer != null && !mIsReleased) {
      mIsReleased = true;
      mMediaPlayer.release();
      setPlayerState(0);
    }
    mStartPosition = 0;
    stopUpdatePositionTimer();
  }

  /**
   * Unlike release, reset leaves mIsReleased false, so setDisplay, start and pause keep working
   * after a new data source is set.
   */
  @Override public void reset() {
    if (mMediaPlayer != null) {
      mMediaPlayer.reset();
      setPlayerState(0);
    }
    stopUpdatePositionTimer();
    mStartPosition = 0;
  }

  @Override public void setSpeedUp(float speedUp) {
    if (mMediaPlayer != null) {
      mMediaPlayer.setSpeed(speedUp);
    }
  }

  @Override public void setVolume(float leftVolume, float rightVolume) {
    if (mMediaPlayer != null) {
      mMediaPlayer.setVolume(leftVolume, rightVolume);
    }
  }

  @Override public int getAudioSessionId() {
    return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
  }

  /**
   * onDestroy and close both reduce to release.
   */
  @Override public void onDestroy() {
    release();
  }

  @Override public void setAudioStreamType(int streamtype) {
    if (mMediaPlayer != null) {
      mMediaPlayer.setAudioStreamType(streamtype);
    }
  }

  /**
   * With no native player the sample aspect ratio reports as 1/1.
   */
  @Override public int getVideoSarNum() {
    return mMediaPlayer != null ? mMediaPlayer.getVideoSarNum() : 1;
  }

  @Override public int getVideoSarDen() {
    return mMediaPlayer != null ? mMediaPlayer.getVideoSarDen() : 1;
  }

  @Override public void setLooping(boolean isLooping) {
    if (mMediaPlayer != null) {
      mMediaPlayer.setLooping(isLooping);
    }
  }

  @Override public boolean isLooping() {
    return mMediaPlayer.isLooping();
  }

  @Override public void close() {
    release();
  }

  private IjkMediaPlayer getInternalPlayer() {
    return mMediaPlayer;
  }

  private void startUpdatePositionTimer() {
    // Cancelling the old timer first keeps a single polling task per instance.
    if (updatePositionTimer != null) {
      updatePositionTimer.cancel();
    }
    updatePositionTimer = new Timer();
    TimerTask timerTask = new TimerTask() {
      // Per-task state: lastPosition starts at 0, so a reading of 0 is not reported until some
      // other value has been seen.
      private long lastPosition = 0;
      private long currentPosition = 0;

      @Override public void run() {
        currentPosition = getCurrentPositionInLong();
        // Only changes are notified: native readings 0, 480, 480, 735 produce notifications for
        // 480 and 735.
        if (lastPosition != currentPosition) {
          notifyOnUpdatePlayPosition(currentPosition);
          lastPosition = currentPosition;
        }
      }
    };
    // java.util.Timer runs the task on its own background thread, first after 200 ms and then
    // every 255 ms, so position listeners are called off the caller's thread.
    updatePositionTimer.schedule(timerTask, 200, 255);
  }

  private void stopUpdatePositionTimer() {
    if (updatePositionTimer != null) {
      // A cancelled Timer cannot be scheduled again, so the field is cleared and
      // startUpdatePositionTimer creates a new one.
      updatePositionTimer.cancel();
      updatePositionTimer = null;
    }
  }

  private class MediaPlayerListener implements
      tv.danmaku.ijk.media.bjplayer.IMediaPlayer.OnBufferingUpdateListener,
      tv.danmaku.ijk.media.bjplayer.IMediaPlayer.OnCompletionListener,
      tv.danmaku.ijk.media.bjplayer.IMediaPlayer.OnErrorListener,
      tv.danmaku.ijk.media.bjplayer.IMediaPlayer.OnInfoListener,
      tv.danmaku.ijk.media.bjplayer.IMediaPlayer.OnPreparedListener,
      tv.danmaku.ijk.media.bjplayer.IMediaPlayer.OnSeekCompleteListener,
      tv.danmaku.ijk.media.bjplayer.IMediaPlayer.OnTimedTextListener,
      tv.danmaku.ijk.media.bjplayer.IMediaPlayer.OnVideoSizeChangedListener {

    /**
     * Each callback first checks this reference and does nothing, or returns false, once the
     * player has been collected.
     */
    public final WeakReference<IJKMediaPlayer> playerRef;

    public MediaPlayerListener(IJKMediaPlayer weakPlayer) {
      playerRef = new WeakReference<>(weakPlayer);
    }

    @Override public void onBufferingUpdate(tv.danmaku.ijk.media.bjplayer.IMediaPlayer mp, int percent) {
      IJKMediaPlayer player = playerRef.get();
      if (player != null) {
        notifyOnBufferingUpdate(percent);
      }
    }

    @Override public void onCompletion(tv.danmaku.ijk.media.bjplayer.IMediaPlayer mp) {
      IJKMediaPlayer player = playerRef.get();
      if (player != null) {
        // State 16 marks completion, which pause checks; the timer is stopped because playback has
        // ended.
        player.setPlayerState(16);
        notifyOnCompletion();
        stopUpdatePositionTimer();
      }
    }

    @Override public boolean onError(tv.danmaku.ijk.media.bjplayer.IMediaPlayer mp, int what, int extra) {
      IJKMediaPlayer player = playerRef.get();
      // Returns false without a player, otherwise whatever notifyOnError returns.
      return player != null && notifyOnError(what, extra);
    }

    @Override public boolean onInfo(tv.danmaku.ijk.media.bjplayer.IMediaPlayer mp, int what, int extra) {
      IJKMediaPlayer player = playerRef.get();
      return player != null && notifyOnInfo(what, extra);
    }

    @Override
    public void onPrepared(tv.danmaku.ijk.media.bjplayer.IMediaPlayer mp) {
      IJKMediaPlayer player = playerRef.get();
      if (player != null) {
        // State 2 is set before notifyOnPrepared so listeners already see the prepared state.
        player.setPlayerState(2);

        notifyOnPrepared();

        // The start position given to setDataSource is applied once the native player can seek: 30
        // becomes a native seek to 30000, and zeroing it keeps a later onPrepared without a new
        // setDataSource from seeking again.
        if (mStartPosition > 0) {
          Log.d(TAG, "prepared and will seek to " + mStartPosition);
          BJFileLog.d(IJKMediaPlayer.class, TAG, "prepared and will seek to " + mStartPosition);
          player.seekTo(mStartPosition);
          mStartPosition = 0;
        }
        // notifyOnWillPlay follows the seek call, so listeners run after the start position has
        // been requested.
        notifyOnWillPlay();
        player.setScreenOnWhilePlaying(true);
      }
    }

    @Override public void onSeekComplete(tv.danmaku.ijk.media.bjplayer.IMediaPlayer mp) {
      IJKMediaPlayer player = playerRef.get();
      if (player != null) {
        notifyOnSeekComplete();
      }
    }

    @Override public void onTimedText(tv.danmaku.ijk.media.bjplayer.IMediaPlayer mp, IjkTimedText text) {

    }

    @Override
    public void onVideoSizeChanged(tv.danmaku.ijk.media.bjplayer.IMediaPlayer mp, int width, int height,
        int sarNum, int sarDen) {
      IJKMediaPlayer player = playerRef.get();
      if (player != null) {
        notifyOnVideoSizeChanged(width, height, sarNum, sarDen);
      }
    }
  }
}
