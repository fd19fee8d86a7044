/*
 * Provides DistrictModel instances for injection, reading an IntegrationManager from the stored
 * provider each time one is made.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class DistrictModelFactory implements Factory<DistrictModel> {
  private final Provider<IntegrationManager> provider;

  public DistrictModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public DistrictModel get() {
    return newInstance(provider);
  }

  /**
   * Shared by get(); because provider.get() is called here, an exception from the provider
   * surfaces when a model is built, not when the factory is created.
   */
  public static DistrictModel newInstance(Provider<IntegrationManager> provider) {
    return new DistrictModel(provider.get());
  }

  public static DistrictModelFactory create(
      Provider<IntegrationManager> provider) {
    return new DistrictModelFactory(provider);
  }
}
