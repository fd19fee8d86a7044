/*
 * Binds OneAudioPlayActivity's playViewWidget field to the view with that id in the given source,
 * and clears it on unbind. The constructor throws if the view is missing or has another type.
 * unbind works once: it drops its target, and any later call throws.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.view.widget.media.MusicPlayerViewWidget;

public class OneAudioPlayActivity_ViewBinding implements Unbinder {
  private OneAudioPlayActivity target;

  @UiThread
  public OneAudioPlayActivity_ViewBinding(OneAudioPlayActivity target, View source) {
    this.target = target;

    target.playViewWidget = Utils.findRequiredViewAsType(source, R.id.playViewWidget, "field 'playViewWidget'", MusicPlayerViewWidget.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OneAudioPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playViewWidget = null;
  }
}
