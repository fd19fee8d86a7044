/*
 * Builds PayPresenter objects for Dagger's Factory interface. Each get() reads both providers
 * again through newPresenter and returns a new presenter.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenter> {
  /**
   * Supplies the PayContract.Model, which is the first constructor argument despite the field
   * name.
   */
  private final Provider<PayContract.Model> viewProvider;

  /**
   * Supplies the PayContract.View2, which is the second constructor argument.
   */
  private final Provider<PayContract.View2> modelProvider;

  public PayPresenterFactory(Provider<PayContract.Model> viewProvider, Provider<PayContract.View2> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayPresenter get() {
    return newPresenter(viewProvider, modelProvider);
  }

  public static PayPresenter newPresenter(Provider<PayContract.Model> viewProvider, Provider<PayContract.View2> modelProvider) {
    return new PayPresenter(viewProvider.get(), modelProvider.get());
  }

  public static PayPresenterFactory create(Provider<PayContract.Model> viewProvider, Provider<PayContract.View2> modelProvider) {
    return new PayPresenterFactory(viewProvider, modelProvider);
  }
}
