/*
 * Builds VerCodePresenter instances from injected model and view providers. get() delegates to
 * newInstance, which obtains a model and a view from the providers and constructs a new presenter
 * each time. create() only stores the providers.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerCodePresenterFactory implements Factory<VerCodePresenter> {
  private final Provider<VerCodeContract.Model> modelProvider;

  private final Provider<VerCodeContract.View2> viewProvider;

  public VerCodePresenterFactory(Provider<VerCodeContract.Model> modelProvider,
      Provider<VerCodeContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public VerCodePresenter get() {
    return newInstance(modelProvider, viewProvider);
  }

  public static VerCodePresenter newInstance(Provider<VerCodeContract.Model> modelProvider,
      Provider<VerCodeContract.View2> viewProvider) {
    // Both providers are read at this point, separately for each presenter created.
    return new VerCodePresenter(modelProvider.get(), viewProvider.get());
  }

  public static VerCodePresenterFactory create(Provider<VerCodeContract.Model> modelProvider,
      Provider<VerCodeContract.View2> viewProvider) {
    return new VerCodePresenterFactory(modelProvider, viewProvider);
  }
}
