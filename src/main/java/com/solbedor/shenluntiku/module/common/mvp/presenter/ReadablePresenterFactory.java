/*
 * Builds ReadablePresenter objects for Dagger's Factory interface. The constructor stores both
 * providers, and each get() reads them again through newPresenter to return a new presenter.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadablePresenterFactory implements Factory<ReadablePresenter> {
  /**
   * Supplies the ReadableContract.Model, which is the first constructor argument despite the field
   * name.
   */
  private final Provider<ReadableContract.Model> viewProvider;

  /**
   * Supplies the ReadableContract.View2, which is the second constructor argument.
   */
  private final Provider<ReadableContract.View2> modelProvider;

  public ReadablePresenterFactory(Provider<ReadableContract.Model> viewProvider, Provider<ReadableContract.View2> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReadablePresenter get() {
    return newPresenter(viewProvider, modelProvider);
  }

  public static ReadablePresenter newPresenter(Provider<ReadableContract.Model> viewProvider, Provider<ReadableContract.View2> modelProvider) {
    return new ReadablePresenter(viewProvider.get(), modelProvider.get());
  }

  public static ReadablePresenterFactory create(Provider<ReadableContract.Model> viewProvider, Provider<ReadableContract.View2> modelProvider) {
    return new ReadablePresenterFactory(viewProvider, modelProvider);
  }
}
