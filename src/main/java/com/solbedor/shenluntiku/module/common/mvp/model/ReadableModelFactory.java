/*
 * Dagger factory for ReadableModel that keeps an IntegrationManager provider and creates a model
 * from it whenever get or provide is called.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class ReadableModelFactory implements Factory<ReadableModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public ReadableModel get() {
    return provide();
  }

  public ReadableModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public ReadableModel provide() {
    return provideInstance(managerProvider);
  }

  public static ReadableModel provideInstance(Provider<IntegrationManager> provider) {
    return new ReadableModel(provider.get());
  }

  /**
   * Static constructor wrapper; the provider is not touched until a model is requested.
   */
  public static ReadableModelFactory create(Provider<IntegrationManager> provider) {
    return new ReadableModelFactory(provider);
  }
}
