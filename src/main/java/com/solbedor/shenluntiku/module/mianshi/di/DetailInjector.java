/*
 * Injection entry point for TKMSDetailActivity, implemented by DetailComponent.
 */
package com.solbedor.shenluntiku.module.mianshi.di;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSDetailActivity;

public interface DetailInjector {
  void inject(TKMSDetailActivity activity);
}
