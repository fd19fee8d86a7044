/*
 * Declares one inject method that takes an ExercisesSubjectResultFragment, implemented by
 * ExercisesSubjectResultComponent in this package.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesSubjectResultFragment;

public interface ExercisesSubjectResultInjector {
  void inject(ExercisesSubjectResultFragment fragment);
}
