/*
 * Dagger Factory for InterviewBankModel: it keeps the IntegrationManager provider and builds a new
 * model on every get or newInstance call.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class InterviewBankModelFactory implements Factory<InterviewBankModel> {
  private final Provider<IntegrationManager> provider;

  public InterviewBankModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public InterviewBankModel get() {  
    return newInstance(provider);
  }

  /**
   * The manager is resolved from the provider at each build, so whether two models share one
   * manager depends on that provider.
   */
  public static InterviewBankModel newInstance(Provider<IntegrationManager> provider) {
    return new InterviewBankModel(
        provider.get());
  }

  public static InterviewBankModelFactory create(Provider<IntegrationManager> provider) {
    return new InterviewBankModelFactory(provider);
  }

  public InterviewBankModel newInstance() {
    return newInstance(provider);
  }
}
