/*
 * Declares one inject method that takes an ExercisesListActivity, implemented by
 * ExercisesListComponent.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesListActivity;

public interface ExercisesListInjector {
  void inject(ExercisesListActivity activity);
}
