/*
 * Declares one inject method that takes an ExercisesSubjectActivity, implemented by
 * ExercisesSubjectComponent in this package.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesSubjectActivity;

public interface ExercisesSubjectInjector {
  void inject(ExercisesSubjectActivity activity);
}
