/*
 * Dagger factory for InterviewListModel: create wraps a provider, and get, provide and
 * provideInstance form a chain that ends in constructing the model with the provider's
 * IntegrationManager.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class InterviewListModelFactory implements Factory<InterviewListModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public InterviewListModel get() {
    return provide();
  }

  public InterviewListModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public InterviewListModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * Static, so a model can be built straight from a provider without creating a factory.
   */
  public static InterviewListModel provideInstance(
      Provider<IntegrationManager> provider) {
    return new InterviewListModel(provider.get());
  }

  public static InterviewListModelFactory create(
      Provider<IntegrationManager> provider) {
    return new InterviewListModelFactory(provider);
  }
}
