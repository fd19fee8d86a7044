/*
 * Declares one inject method that takes an ExercisesBankActivity, the entry point for filling it.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesBankActivity;

public interface ExercisesBankInjector {
  void inject(ExercisesBankActivity activity);
}
