/*
 * Dagger factory for VerCodeModel. Every get() or provideInstance call builds a new model from the
 * provider's current IntegrationManager, and create() wraps a provider into a factory.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class VerCodeModelFactory implements Factory<VerCodeModel> {
  private final Provider<IntegrationManager> integrationProvider;

  public VerCodeModelFactory(Provider<IntegrationManager> integrationProvider) {
    this.integrationProvider = integrationProvider;
  }

  @Override
  public VerCodeModel get() {
    return provideInstance(integrationProvider);
  }

  public static VerCodeModel provideInstance(Provider<IntegrationManager> integrationProvider) {
    return new VerCodeModel(integrationProvider.get());
  }

  public static VerCodeModelFactory create(Provider<IntegrationManager> integrationProvider) {
    return new VerCodeModelFactory(integrationProvider);
  }
}
