/*
 * Supplies the InterviewExercisesContract.View2 that ListModule stores as list; get() goes through
 * provideView to provideViewNonNull, which reads getList(). The field is assigned only in the
 * module's constructor, so every call returns the same instance. A module built with null makes
 * each call throw NullPointerException.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListViewFactory implements Factory<InterviewExercisesContract.View2> {
  private final ListModule module;

  public ListViewFactory(ListModule module) {
    this.module = module;
  }

  @Override
  public InterviewExercisesContract.View2 get() {
    return provideView(module);
  }

  public static InterviewExercisesContract.View2 provideView(ListModule module) {

    return provideViewNonNull(module);

  }

  public static ListViewFactory create(ListModule module) {
    return new ListViewFactory(module);
  }

  public static InterviewExercisesContract.View2 provideViewNonNull(ListModule module) {
    return Preconditions.checkNotNull(
            module.getList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
