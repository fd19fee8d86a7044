/*
 * Dagger factory for PayModel: get calls provide, provide calls the static provideInstance, and
 * provideInstance builds a model from the manager supplied by the stored provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class PayModelFactory implements Factory<PayModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public PayModel get() {
    return provide();
  }

  public PayModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public PayModel provide() {
    return provideInstance(managerProvider);
  }

  public static PayModel provideInstance(Provider<IntegrationManager> provider) {
    return new PayModel(provider.get());
  }

  /**
   * Only stores the provider; nothing is resolved until a model is requested.
   */
  public static PayModelFactory create(Provider<IntegrationManager> provider) {
    return new PayModelFactory(provider);
  }
}
