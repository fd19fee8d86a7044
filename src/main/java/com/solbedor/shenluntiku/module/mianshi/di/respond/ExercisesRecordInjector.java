/*
 * Declares one inject method that takes an ExercisesRecordActivity, implemented by
 * ExercisesRecordComponent.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesRecordActivity;

public interface ExercisesRecordInjector {
  void inject(ExercisesRecordActivity activity);
}
