package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderModel;

/**
 * Exposes an OrderModel through OrderStatusModule as OrderStatusContract.Model. Nothing is cached,
 * and each get() call goes through to the module.
 */
public final class OrderStatusModelFactory implements Factory<OrderStatusContract.Model> {

  private final OrderStatusModule module;

  private final Provider<OrderModel> modelProvider;

  public OrderStatusModelFactory(OrderStatusModule module, Provider<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderStatusContract.Model get() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static OrderStatusContract.Model proxyProvideInstance(
      OrderStatusModule module, Provider<OrderModel> modelProvider) {
    // modelProvider.get() runs on each request, so whether the OrderModel is shared depends on the
    // provider passed in.
    return provideInstanceChecked(module, modelProvider.get());
  }

  public static OrderStatusModelFactory create(
      OrderStatusModule module, Provider<OrderModel> modelProvider) {
    return new OrderStatusModelFactory(module, modelProvider);
  }

  /**
   * Accepts a ready model so callers without a provider get the same null rejection.
   */
  public static OrderStatusContract.Model provideInstanceChecked(
      OrderStatusModule module, OrderModel model) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
