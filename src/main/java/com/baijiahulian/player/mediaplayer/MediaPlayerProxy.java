/*
 * Wraps another IMediaPlayer and forwards every call to it, adding startPlay, which runs the usual
 * setup sequence in one call. Listener setters, getPlayState and isPlaying also go to the wrapped
 * player, so events and state come from it. Unit handling and state checks, such as the scaling in
 * IJKMediaPlayer, stay in the wrapped player.
 */
package com.baijiahulian.player.mediaplayer;

import android.media.AudioManager;
import android.util.Log;
import android.view.SurfaceView;


import java.io.IOException;

public class MediaPlayerProxy extends AbstractMediaPlayer {

  /**
   * Every method dereferences this field without a check, so the constructor argument must be
   * non-null.
   */
  private IMediaPlayer mInternalMediaPlayer;

  public MediaPlayerProxy(IMediaPlayer internalMediaPlayer) {
    super();
    mInternalMediaPlayer = internalMediaPlayer;
  }

  @Override public void setDisplay(SurfaceView sh) {
    mInternalMediaPlayer.setDisplay(sh);
  }

  /**
   * An IOException from the wrapped player is printed instead of being thrown to the
   * caller.
   */
  @Override public void setDataSource(String path, int startPosition) {
    try {
      mInternalMediaPlayer.setDataSource(path, startPosition);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override public String getDataSource() {
    return mInternalMediaPlayer.getDataSource();
  }

  @Override public void prepareAsync() {
    mInternalMediaPlayer.prepareAsync();
  }

  /**
   * The order matters: the source must be set before prepareAsync, and the stream type and
   * screen-on flag are applied before preparing begins. Any exception is printed, so this
   * method never throws, and a failure leaves the remaining steps unrun.
   */
  public void startPlay(String dataSource, int position) {
    try {
      // Calls the wrapped player directly rather than this class's setDataSource, so an
      // IOException reaches the catch below and stops the sequence.
      mInternalMediaPlayer.setDataSource(dataSource, position);

      Log.i("MediaPlayerProxy", "setDataSource over");

      // STREAM_MUSIC sends playback audio through the media volume stream.
      setAudioStreamType(AudioManager.STREAM_MUSIC);

      Log.i("MediaPlayerProxy", "setAudioStreamType over");

      setScreenOnWhilePlaying(true);

      Log.i("MediaPlayerProxy", "setScreenOnWhilePlaying over");

      prepareAsync();

      Log.i("MediaPlayerProxy", "prepareAsync over");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override public void start() {
    mInternalMediaPlayer.start();
  }

  @Override public void stop() {
    mInternalMediaPlayer.stop();
  }

  @Override public void pause() {
    mInternalMediaPlayer.pause();
  }

  @Override public void setScreenOnWhilePlaying(boolean screenOn) {
    mInternalMediaPlayer.setScreenOnWhilePlaying(screenOn);
  }

  @Override public int getVideoWidth() {
    return mInternalMediaPlayer.getVideoWidth();
  }

  @Override public int getVideoHeight() {
    return mInternalMediaPlayer.getVideoHeight();
  }

  /**
   * Forwarded so the reported state follows the wrapped player's own transitions.
   */
  @Override public int getPlayState() {
    return mInternalMediaPlayer.getPlayState();
  }

  @Override public boolean isPlaying() {
    return mInternalMediaPlayer.isPlaying();
  }

  /**
   * The value is passed unchanged; any unit conversion happens in the wrapped player.
   */
  @Override public void seekTo(long msec) {
    mInternalMediaPlayer.seekTo(msec);
  }

  @Override public long getCurrentPosition() {
    return mInternalMediaPlayer.getCurrentPosition();
  }

  @Override public long getDuration() {
    return mInternalMediaPlayer.getDuration();
  }

  /**
   * release, onDestroy and close are forwarded separately, so the wrapped player decides how they
   * differ; IJKMediaPlayer treats all three as release.
   */
  @Override public void release() {
    mInternalMediaPlayer.release();
  }

  @Override public void reset() {
    mInternalMediaPlayer.reset();
  }

  @Override public void setSpeedUp(float speedUp) {
    mInternalMediaPlayer.setSpeedUp(speedUp);
  }

  @Override public void setVolume(float leftVolume, float rightVolume) {
    mInternalMediaPlayer.setVolume(leftVolume, rightVolume);
  }

  @Override public int getAudioSessionId() {
    return mInternalMediaPlayer.getAudioSessionId();
  }

  @Override public void onDestroy() {
    mInternalMediaPlayer.onDestroy();
  }

  @Override public void setAudioStreamType(int streamtype) {
    mInternalMediaPlayer.setAudioStreamType(streamtype);
  }

  @Override public int getVideoSarNum() {
    return mInternalMediaPlayer.getVideoSarNum();
  }

  @Override public int getVideoSarDen() {
    return mInternalMediaPlayer.getVideoSarDen();
  }

  @Override public void setLooping(boolean isLooping) {
    mInternalMediaPlayer.setLooping(isLooping);
  }

  @Override public boolean isLooping() {
    return mInternalMediaPlayer.isLooping();
  }

  @Override public void close() {
    mInternalMediaPlayer.close();
  }

  /**
   * Listeners are registered on the wrapped player, so it calls them directly and the proxy never
   * sees the events.
   */
  @Override public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
    mInternalMediaPlayer.setOnPreparedListener(listener);
  }

  @Override public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
    mInternalMediaPlayer.setOnCompletionListener(listener);
  }

  @Override public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
    mInternalMediaPlayer.setOnBufferingUpdateListener(listener);
  }

  @Override public void setOnBufferingBlockListener(IMediaPlayer.OnBufferingBlockListener listener) {
    mInternalMediaPlayer.setOnBufferingBlockListener(listener);
  }

  @Override public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
    mInternalMediaPlayer.setOnSeekCompleteListener(listener);
  }

  @Override public void setOnVideoSizeChangedListener(IMediaPlayer.OnVideoSizeChangedListener listener) {
    mInternalMediaPlayer.setOnVideoSizeChangedListener(listener);
  }

  @Override public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
    mInternalMediaPlayer.setOnErrorListener(listener);
  }

  @Override public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    mInternalMediaPlayer.setOnInfoListener(listener);
  }

  @Override public void setOnCatonListener(IMediaPlayer.OnCatonListener listener) {
    mInternalMediaPlayer.setOnCatonListener(listener);
  }

  @Override public void setOnUpdatePlayPositionListener(IMediaPlayer.OnUpdatePlayPositionListener listener) {
    mInternalMediaPlayer.setOnUpdatePlayPositionListener(listener);
  }

  @Override public void setOnWillPlayListener(IMediaPlayer.OnWillPlayListener listener) {
    mInternalMediaPlayer.setOnWillPlayListener(listener);
  }
}
