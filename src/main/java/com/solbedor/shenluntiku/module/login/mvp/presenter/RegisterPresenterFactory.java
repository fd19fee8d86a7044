/*
 * Produces RegisterPresenter instances from a model provider and a view provider. get() routes
 * through newInstance, which reads both providers and builds a new presenter each time it runs.
 * create() wraps the providers without calling them.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.login.mvp.contract.RegisterContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<RegisterContract.Model> modelProvider;

  private final Provider<RegisterContract.View2> viewProvider;

  public RegisterPresenterFactory(Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public RegisterPresenter get() {
    return newInstance(modelProvider, viewProvider);
  }

  public static RegisterPresenter newInstance(Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View2> viewProvider) {
    // The two providers are called here, once for every presenter that is built.
    return new RegisterPresenter(modelProvider.get(), viewProvider.get());
  }

  public static RegisterPresenterFactory create(Provider<RegisterContract.Model> modelProvider,
      Provider<RegisterContract.View2> viewProvider) {
    return new RegisterPresenterFactory(modelProvider, viewProvider);
  }
}
