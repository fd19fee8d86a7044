/*
 * Creates OrderPresenter instances for Dagger's Factory interface. get() calls the static
 * newPresenter, which reads both providers each time, so every call returns a new presenter.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderPresenterFactory implements Factory<OrderPresenter> {
  /**
   * Supplies the OrderStatusContract.Model, which is the first constructor argument despite the
   * field name.
   */
  private final Provider<OrderStatusContract.Model> viewProvider;

  /**
   * Supplies the OrderStatusContract.View2, which is the second constructor argument.
   */
  private final Provider<OrderStatusContract.View2> modelProvider;

  public OrderPresenterFactory(Provider<OrderStatusContract.Model> viewProvider, Provider<OrderStatusContract.View2> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public OrderPresenter get() {
    return newPresenter(viewProvider, modelProvider);
  }

  public static OrderPresenter newPresenter(Provider<OrderStatusContract.Model> viewProvider, Provider<OrderStatusContract.View2> modelProvider) {
    return new OrderPresenter(viewProvider.get(), modelProvider.get());
  }

  public static OrderPresenterFactory create(Provider<OrderStatusContract.Model> viewProvider, Provider<OrderStatusContract.View2> modelProvider) {
    return new OrderPresenterFactory(viewProvider, modelProvider);
  }
}
