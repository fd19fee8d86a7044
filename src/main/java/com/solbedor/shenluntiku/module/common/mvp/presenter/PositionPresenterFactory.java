/*
 * Creates PositionPresenter instances for Dagger's Factory interface. get() delegates to
 * newPresenter, which reads both providers each time, so every call returns a new presenter.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PositionPresenterFactory implements Factory<PositionPresenter> {
  /**
   * Supplies the PositionContract.Model, which is the first constructor argument despite the field
   * name.
   */
  private final Provider<PositionContract.Model> viewProvider;

  /**
   * Supplies the PositionContract.View2, which is the second constructor argument.
   */
  private final Provider<PositionContract.View2> modelProvider;

  public PositionPresenterFactory(Provider<PositionContract.Model> viewProvider, Provider<PositionContract.View2> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public PositionPresenter get() {
    return newPresenter(viewProvider, modelProvider);
  }

  public static PositionPresenter newPresenter(Provider<PositionContract.Model> viewProvider, Provider<PositionContract.View2> modelProvider) {
    return new PositionPresenter(viewProvider.get(), modelProvider.get());
  }

  public static PositionPresenterFactory create(Provider<PositionContract.Model> viewProvider, Provider<PositionContract.View2> modelProvider) {
    return new PositionPresenterFactory(viewProvider, modelProvider);
  }
}
