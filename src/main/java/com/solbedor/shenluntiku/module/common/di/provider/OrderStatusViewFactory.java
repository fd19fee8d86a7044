/*
 * Supplies the OrderStatusContract.View2 stored in an OrderStatusModule through Dagger's Factory
 * interface. Both get() and the static provideView end in provideViewChecked, which reads
 * module.getView() anew on every call and throws a NullPointerException if the module holds null.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;

public final class OrderStatusViewFactory implements Factory<OrderStatusContract.View2> {
  private final OrderStatusModule module;

  public OrderStatusViewFactory(OrderStatusModule module) {
    this.module = module;
  }

  @Override
  public OrderStatusContract.View2 get() {
    return provideView(module);
  }

  /**
   * Static entry point that needs no factory instance and adds nothing to provideViewChecked.
   */
  public static OrderStatusContract.View2 provideView(OrderStatusModule module) {
    return provideViewChecked(module);
  }

  public static OrderStatusViewFactory create(OrderStatusModule module) {
    return new OrderStatusViewFactory(module);
  }

  public static OrderStatusContract.View2 provideViewChecked(OrderStatusModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
