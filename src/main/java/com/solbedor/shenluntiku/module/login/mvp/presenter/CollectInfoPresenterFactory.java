/*
 * Builds CollectInfoPresenter instances from injected providers of its model and view. get()
 * delegates to newInstance, which pulls a model and a view from the providers on every call, so
 * each get() constructs a new presenter. create() only wraps the two providers in a factory
 * without reading them.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.login.mvp.contract.CollectInfoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectInfoPresenterFactory implements Factory<CollectInfoPresenter> {
  private final Provider<CollectInfoContract.Model> modelProvider;

  private final Provider<CollectInfoContract.View2> viewProvider;

  public CollectInfoPresenterFactory(Provider<CollectInfoContract.Model> modelProvider,
      Provider<CollectInfoContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CollectInfoPresenter get() {
    return newInstance(modelProvider, viewProvider);
  }

  public static CollectInfoPresenter newInstance(
      Provider<CollectInfoContract.Model> modelProvider,
      Provider<CollectInfoContract.View2> viewProvider) {
    // The providers are read here, when a presenter is built, and not when the factory is created.
    return new CollectInfoPresenter(modelProvider.get(), viewProvider.get());
  }

  public static CollectInfoPresenterFactory create(
      Provider<CollectInfoContract.Model> modelProvider,
      Provider<CollectInfoContract.View2> viewProvider) {
    return new CollectInfoPresenterFactory(modelProvider, viewProvider);
  }
}
