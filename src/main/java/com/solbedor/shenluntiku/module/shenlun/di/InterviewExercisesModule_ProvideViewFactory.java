/*
 * Hands out the view stored in an InterviewExercisesModule: get() goes through provideInstance to
 * proxyProvideView, which calls getView. The static methods take the module as a parameter, so
 * they work without a factory instance.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewExercisesContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterviewExercisesModule_ProvideViewFactory
    implements Factory<InterviewExercisesContract.View2> {
  private final InterviewExercisesModule module;

  public InterviewExercisesModule_ProvideViewFactory(InterviewExercisesModule module) {
    this.module = module;
  }

  @Override
  public InterviewExercisesContract.View2 get() {
    return provideInstance(module);
  }

  public static InterviewExercisesContract.View2 provideInstance(
      InterviewExercisesModule module) {
    return proxyProvideView(module);
  }

  public static InterviewExercisesModule_ProvideViewFactory create(
      InterviewExercisesModule module) {
    return new InterviewExercisesModule_ProvideViewFactory(module);
  }

  /** Proxies {@link InterviewExercisesModule#getView()}. */
  public static InterviewExercisesContract.View2 proxyProvideView(
      InterviewExercisesModule instance) {
    // Throws a NullPointerException with the message below when the module's view is null, so no
    // null reaches the requester.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
