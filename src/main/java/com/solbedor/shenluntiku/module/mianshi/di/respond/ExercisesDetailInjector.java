/*
 * Declares one inject method that takes an ExercisesDetailActivity, implemented by
 * ExercisesDetailComponent.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesDetailActivity;

public interface ExercisesDetailInjector {
  void inject(ExercisesDetailActivity activity);
}
