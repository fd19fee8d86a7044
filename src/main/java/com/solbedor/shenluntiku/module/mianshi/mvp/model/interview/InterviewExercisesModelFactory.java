/*
 * Dagger Factory for InterviewExercisesModel that holds an IntegrationManager provider and
 * produces a new model on each get or newInstance call.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class InterviewExercisesModelFactory implements Factory<InterviewExercisesModel> {
  private final Provider<IntegrationManager> provider;

  public InterviewExercisesModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public InterviewExercisesModel get() {  
    return newInstance(provider);
  }

  /**
   * The provider is queried at every build rather than once, so later builds see whatever manager
   * the provider returns at that time.
   */
  public static InterviewExercisesModel newInstance(Provider<IntegrationManager> provider) {
    return new InterviewExercisesModel(
        provider.get());
  }

  public static InterviewExercisesModelFactory create(Provider<IntegrationManager> provider) {
    return new InterviewExercisesModelFactory(provider);
  }

  public InterviewExercisesModel newInstance() {
    return newInstance(provider);
  }
}
