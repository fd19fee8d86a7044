/*
 * Supplies the InterviewExercisesDetailContract.View2 that PresenterModule stores in its field
 * named presenter. get() runs provideView, which forwards to provideViewNonNull and reads
 * getPresenter(). The field is set only in the constructor, so every call returns one instance. A
 * module built with null makes each call throw NullPointerException.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterViewFactory implements Factory<InterviewExercisesDetailContract.View2> {
  private final PresenterModule module;

  public PresenterViewFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public InterviewExercisesDetailContract.View2 get() {
    return provideView(module);
  }

  public static InterviewExercisesDetailContract.View2 provideView(PresenterModule module) {

    return provideViewNonNull(module);

  }

  public static PresenterViewFactory create(PresenterModule module) {
    return new PresenterViewFactory(module);
  }

  public static InterviewExercisesDetailContract.View2 provideViewNonNull(PresenterModule module) {
    return Preconditions.checkNotNull(
            module.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
