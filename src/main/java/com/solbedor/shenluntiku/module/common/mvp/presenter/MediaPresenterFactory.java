/*
 * Creates MediaPresenter objects for Dagger's Factory interface. Each get() builds a new presenter
 * from fresh reads of both providers, and create is a static shortcut for the constructor.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.MediaContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPresenterFactory implements Factory<MediaPresenter> {
  /**
   * Supplies the MediaContract.Model, which is used as the first constructor argument despite the
   * field name.
   */
  private final Provider<MediaContract.Model> viewProvider;

  /**
   * Supplies the MediaContract.View2, which is used as the second constructor argument.
   */
  private final Provider<MediaContract.View2> modelProvider;

  public MediaPresenterFactory(Provider<MediaContract.Model> viewProvider, Provider<MediaContract.View2> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MediaPresenter get() {
    return newPresenter(viewProvider, modelProvider);
  }

  public static MediaPresenter newPresenter(Provider<MediaContract.Model> viewProvider, Provider<MediaContract.View2> modelProvider) {
    return new MediaPresenter(viewProvider.get(), modelProvider.get());
  }

  public static MediaPresenterFactory create(Provider<MediaContract.Model> viewProvider, Provider<MediaContract.View2> modelProvider) {
    return new MediaPresenterFactory(viewProvider, modelProvider);
  }
}
