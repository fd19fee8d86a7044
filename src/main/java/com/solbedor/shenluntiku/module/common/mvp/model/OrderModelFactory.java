/*
 * Dagger factory that turns an IntegrationManager provider into OrderModel instances, with get and
 * provide both ending in the static provideInstance.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class OrderModelFactory implements Factory<OrderModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public OrderModel get() {
    return provide();
  }

  public OrderModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public OrderModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * Each call reads the provider and constructs a new OrderModel, so instances are not shared.
   */
  public static OrderModel provideInstance(Provider<IntegrationManager> provider) {
    return new OrderModel(provider.get());
  }

  public static OrderModelFactory create(Provider<IntegrationManager> provider) {
    return new OrderModelFactory(provider);
  }
}
