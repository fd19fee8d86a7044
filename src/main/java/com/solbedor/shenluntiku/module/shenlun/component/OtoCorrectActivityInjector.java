package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.OtoCorrectActivity;

/**
 * Implemented by OtoCorrectActivityComponent, whose inject supplies a CoursePresenter2.
 */
public interface OtoCorrectActivityInjector {
  void inject(OtoCorrectActivity activity);
}
