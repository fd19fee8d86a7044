package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.callback;

/**
 * Single-method callback that receives the message text as info.
 */
public interface MessageCallback {
  void showMessage(String info);
}
