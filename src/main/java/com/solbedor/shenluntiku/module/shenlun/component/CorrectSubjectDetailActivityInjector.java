/*
 * Declares a single-method contract whose inject call receives a CorrectSubjectDetailActivity
 * instance.
 */
package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.CorrectSubjectDetailActivity;

public interface CorrectSubjectDetailActivityInjector {
  void inject(CorrectSubjectDetailActivity activity);
}
