/*
 * Declares one inject method that takes an ExercisesCommentActivity, the entry point for supplying
 * its dependencies.
 */
package com.solbedor.shenluntiku.module.mianshi.di.respond;

import com.solbedor.shenluntiku.module.mianshi.mvp.view.activity.respond.ExercisesCommentActivity;

public interface ExercisesCommentInjector {
  void inject(ExercisesCommentActivity activity);
}
