/*
 * Declares a single-method contract whose inject call takes an MSTaskDetailActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskDetailActivity;

public interface MSTaskDetailActivityInjector {
  void inject(MSTaskDetailActivity activity);
}
