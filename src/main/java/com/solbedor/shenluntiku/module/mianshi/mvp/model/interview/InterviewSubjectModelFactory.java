/*
 * Dagger Factory that builds InterviewSubjectModel instances from a Provider of
 * IntegrationManager, with a new model per get or newInstance call.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class InterviewSubjectModelFactory implements Factory<InterviewSubjectModel> {
  private final Provider<IntegrationManager> provider;

  public InterviewSubjectModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public InterviewSubjectModel get() {  
    return newInstance(provider);
  }

  /**
   * The manager comes from the provider at build time, so a null provider throws
   * NullPointerException here instead of at factory creation.
   */
  public static InterviewSubjectModel newInstance(Provider<IntegrationManager> provider) {
    return new InterviewSubjectModel(
        provider.get());
  }

  public static InterviewSubjectModelFactory create(Provider<IntegrationManager> provider) {
    return new InterviewSubjectModelFactory(provider);
  }

  public InterviewSubjectModel newInstance() {
    return newInstance(provider);
  }
}
