/*
 * Dagger Factory for InterviewTopicModel: it keeps an IntegrationManager provider and constructs a
 * new model whenever get or newInstance is called.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class InterviewTopicModelFactory implements Factory<InterviewTopicModel> {
  private final Provider<IntegrationManager> provider;

  public InterviewTopicModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public InterviewTopicModel get() {  
    return newInstance(provider);
  }

  /**
   * provider.get() runs on every build, so the manager is never fixed when the factory is created.
   */
  public static InterviewTopicModel newInstance(Provider<IntegrationManager> provider) {
    return new InterviewTopicModel(
        provider.get());
  }

  public static InterviewTopicModelFactory create(Provider<IntegrationManager> provider) {
    return new InterviewTopicModelFactory(provider);
  }

  public InterviewTopicModel newInstance() {
    return newInstance(provider);
  }
}
