/*
 * Dagger factory for ConfigModel. Every get() or provideInstance call constructs a new model from
 * the provider's current IntegrationManager, and create() wraps a provider into a factory.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class ConfigModelFactory implements Factory<ConfigModel> {
  private final Provider<IntegrationManager> integrationProvider;

  public ConfigModelFactory(Provider<IntegrationManager> integrationProvider) {
    this.integrationProvider = integrationProvider;
  }

  @Override
  public ConfigModel get() {
    return provideInstance(integrationProvider);
  }

  public static ConfigModel provideInstance(Provider<IntegrationManager> integrationProvider) {
    return new ConfigModel(integrationProvider.get());
  }

  public static ConfigModelFactory create(Provider<IntegrationManager> integrationProvider) {
    return new ConfigModelFactory(integrationProvider);
  }
}
