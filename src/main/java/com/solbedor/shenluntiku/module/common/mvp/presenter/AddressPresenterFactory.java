/*
 * Builds AddressPresenter instances through Dagger's Factory interface. Each get() goes through
 * newPresenter, which calls both providers again, so every call returns a new presenter made from
 * whatever the providers return at that moment.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressPresenterFactory implements Factory<AddressPresenter> {
  /**
   * Despite its name, this supplies the OrderAddressContract.Model, which becomes the presenter's
   * first constructor argument.
   */
  private final Provider<OrderAddressContract.Model> viewProvider;

  /**
   * Supplies the View2, which is passed as the second constructor argument.
   */
  private final Provider<OrderAddressContract.View2> modelProvider;

  public AddressPresenterFactory(Provider<OrderAddressContract.Model> viewProvider, Provider<OrderAddressContract.View2> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public AddressPresenter get() {
    return newPresenter(viewProvider, modelProvider);
  }

  public static AddressPresenter newPresenter(Provider<OrderAddressContract.Model> viewProvider, Provider<OrderAddressContract.View2> modelProvider) {
    return new AddressPresenter(viewProvider.get(), modelProvider.get());
  }

  public static AddressPresenterFactory create(Provider<OrderAddressContract.Model> viewProvider, Provider<OrderAddressContract.View2> modelProvider) {
    return new AddressPresenterFactory(viewProvider, modelProvider);
  }
}
