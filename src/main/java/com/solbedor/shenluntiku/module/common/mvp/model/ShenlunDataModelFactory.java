/*
 * Dagger factory for ShenlunDataModel: get goes through provide to the static provideInstance,
 * which builds the model from the IntegrationManager that its provider returns.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class ShenlunDataModelFactory implements Factory<ShenlunDataModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public ShenlunDataModel get() {
    return provide();
  }

  public ShenlunDataModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public ShenlunDataModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * Creates a new ShenlunDataModel on every call; nothing here caches or scopes the instance.
   */
  public static ShenlunDataModel provideInstance(
      Provider<IntegrationManager> provider) {
    return new ShenlunDataModel(provider.get());
  }

  public static ShenlunDataModelFactory create(
      Provider<IntegrationManager> provider) {
    return new ShenlunDataModelFactory(provider);
  }
}
