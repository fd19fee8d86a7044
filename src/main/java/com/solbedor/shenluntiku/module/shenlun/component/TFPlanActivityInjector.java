package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.TFPlanActivity;

/**
 * Implemented by TFPlanActivityComponent, which supplies a BasisCoursePresenter.
 */
public interface TFPlanActivityInjector {
  void inject(TFPlanActivity activity);
}
