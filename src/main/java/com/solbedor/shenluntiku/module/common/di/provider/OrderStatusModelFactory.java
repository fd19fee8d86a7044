package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderModel;

/**
 * Exposes an OrderModel through OrderStatusModule as OrderStatusContract.Model. Nothing is cached,
 * and each b() call goes through to the module.
 */
public final class OrderStatusModelFactory implements a.a.b_2<OrderStatusContract.Model> {

  private final OrderStatusModule module;

  private final javax.a.a_2<OrderModel> modelProvider;

  public OrderStatusModelFactory(OrderStatusModule module, javax.a.a_2<OrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderStatusContract.Model b() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static OrderStatusContract.Model proxyProvideInstance(
      OrderStatusModule module, javax.a.a_2<OrderModel> modelProvider) {
    // modelProvider.b() runs on each request, so whether the OrderModel is shared depends on the
    // provider passed in.
    return provideInstanceChecked(module, modelProvider.b());
  }

  public static OrderStatusModelFactory create(
      OrderStatusModule module, javax.a.a_2<OrderModel> modelProvider) {
    return new OrderStatusModelFactory(module, modelProvider);
  }

  /**
   * Accepts a ready model so callers without a provider get the same null rejection.
   */
  public static OrderStatusContract.Model provideInstanceChecked(
      OrderStatusModule module, OrderModel model) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
