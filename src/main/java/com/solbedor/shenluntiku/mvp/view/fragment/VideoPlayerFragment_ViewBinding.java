/*
 * Binds VideoPlayerFragment's player, error view and icon fields to views in the given layout by
 * id, each cast to its field's type, and clears them in unbind. A required view missing from the
 * layout makes construction throw. unbind drops the target reference before nulling the fields, so
 * it may run only once, and a second call throws IllegalStateException.
 */
package com.solbedor.shenluntiku.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.mvp.view.widget.ErrorView;
import com.solbedor.shenluntiku.mvp.view.widget.media.VodMediaPlayer;

public class VideoPlayerFragment_ViewBinding implements Unbinder {
  private VideoPlayerFragment target;

  @UiThread
  public VideoPlayerFragment_ViewBinding(VideoPlayerFragment target, View source) {
    this.target = target;

    target.mediaPlayer = Utils.findRequiredViewAsType(source, R.id.mediaPlayer, "field 'mediaPlayer'", VodMediaPlayer.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", ErrorView.class);
    target.mediaIcon = Utils.findRequiredViewAsType(source, R.id.mediaIcon, "field 'mediaIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaPlayer = null;
    target.errorView = null;
    target.mediaIcon = null;
  }
}
