/*
 * Declares a single-method contract whose inject call receives an MSTaskSubjectActivity instance.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.interview.MSTaskSubjectActivity;

public interface MSTaskSubjectActivityInjector {
  void inject(MSTaskSubjectActivity activity);
}
