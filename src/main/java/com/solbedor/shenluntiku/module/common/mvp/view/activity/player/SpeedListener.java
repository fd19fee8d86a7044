/*
 * Callback that receives the playback rate chosen from the speed menu.
 */
package com.solbedor.shenluntiku.module.common.mvp.view.activity.player;

public interface SpeedListener {
  void onSpeedSelected(float speed);
}
