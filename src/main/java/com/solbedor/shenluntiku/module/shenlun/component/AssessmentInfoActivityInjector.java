/*
 * Declares a single-method contract whose inject call takes an AssessmentInfoActivity.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.AssessmentInfoActivity;

public interface AssessmentInfoActivityInjector {
  void inject(AssessmentInfoActivity activity);
}
