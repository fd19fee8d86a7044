/*
 * Dagger Factory that creates InterviewExercisesDetailModel objects from a stored Provider of
 * IntegrationManager, with one new model for each get or newInstance call.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class InterviewExercisesDetailModelFactory implements Factory<InterviewExercisesDetailModel> {
  private final Provider<IntegrationManager> provider;

  public InterviewExercisesDetailModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public InterviewExercisesDetailModel get() {  
    return newInstance(provider);
  }

  /**
   * The manager is pulled from the provider only when a model is built. A provider that fails, or
   * returns null, affects this call and not the factory's construction.
   */
  public static InterviewExercisesDetailModel newInstance(Provider<IntegrationManager> provider) {
    return new InterviewExercisesDetailModel(
        provider.get());
  }

  public static InterviewExercisesDetailModelFactory create(Provider<IntegrationManager> provider) {
    return new InterviewExercisesDetailModelFactory(provider);
  }

  public InterviewExercisesDetailModel newInstance() {
    return newInstance(provider);
  }
}
