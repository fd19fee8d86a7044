/*
 * Dagger factory for InterviewBankModel. Every get() call asks the stored provider for an
 * IntegrationManager and constructs a new model, so this class keeps no instance between calls.
 * create() wraps a provider in a factory, and newInstance builds a model straight from a provider.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.api;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class InterviewBankModelFactory implements Factory<InterviewBankModel> {
  private final Provider<IntegrationManager> providerProvider;

  public InterviewBankModelFactory(Provider<IntegrationManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public InterviewBankModel get() {
    return newInstance(providerProvider);
  }

  public static InterviewBankModelFactory create(Provider<IntegrationManager> providerProvider) {
    return new InterviewBankModelFactory(providerProvider);
  }

  public static InterviewBankModel newInstance(Provider<IntegrationManager> providerProvider) {
    return new InterviewBankModel(providerProvider.get());
  }
}
