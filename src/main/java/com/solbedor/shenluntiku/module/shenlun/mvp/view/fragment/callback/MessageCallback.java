package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.callback;

/**
 * Asks the host to reload the curriculum section named info.
 */
public interface MessageCallback {
  void refreshCurriculum(String info);
}
