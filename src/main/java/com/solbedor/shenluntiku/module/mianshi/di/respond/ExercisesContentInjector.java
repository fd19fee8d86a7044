/*
 * Declares one inject method that takes an ExercisesContentFragment, the entry point for filling
 * it.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.ExercisesContentFragment;

public interface ExercisesContentInjector {
  void inject(ExercisesContentFragment fragment);
}
