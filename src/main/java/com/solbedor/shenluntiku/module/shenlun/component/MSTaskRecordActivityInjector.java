/*
 * Declares a single-method contract whose inject call takes an MSTaskRecordActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskRecordActivity;

public interface MSTaskRecordActivityInjector {
  void inject(MSTaskRecordActivity activity);
}
