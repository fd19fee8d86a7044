/*
 * Supplies OrderDetailModel objects to Dagger, each built around the IntegrationManager the stored
 * provider yields.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class OrderDetailModelFactory implements Factory<OrderDetailModel> {
  private final Provider<IntegrationManager> provider;

  public OrderDetailModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  /**
   * Returns a new model per call rather than a shared one; the provider is asked for a manager
   * each time.
   */
  @Override
  public OrderDetailModel get() {
    return newInstance(provider);
  }

  public static OrderDetailModel newInstance(Provider<IntegrationManager> provider) {
    return new OrderDetailModel(provider.get());
  }

  public static OrderDetailModelFactory create(
      Provider<IntegrationManager> provider) {
    return new OrderDetailModelFactory(provider);
  }
}
