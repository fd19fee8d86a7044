/*
 * Dagger factory for ReservedModel. It stores an IntegrationManager provider and, on get or
 * provide, builds a new ReservedModel with the manager that the provider yields.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class ReservedModelFactory implements Factory<ReservedModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public ReservedModel get() {
    return provide();
  }

  public ReservedModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public ReservedModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * Even though the model declares no methods of its own, the provider is still read on every
   * build.
   */
  public static ReservedModel provideInstance(Provider<IntegrationManager> provider) {
    return new ReservedModel(provider.get());
  }

  public static ReservedModelFactory create(Provider<IntegrationManager> provider) {
    return new ReservedModelFactory(provider);
  }
}
