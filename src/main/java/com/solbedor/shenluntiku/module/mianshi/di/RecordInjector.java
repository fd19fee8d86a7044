/*
 * Injection entry point for TKMSRecordActivity, implemented by RecordComponent.
 */
package com.solbedor.shenluntiku.module.mianshi.di;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.tiku.TKMSRecordActivity;

public interface RecordInjector {
  void inject(TKMSRecordActivity activity);
}
