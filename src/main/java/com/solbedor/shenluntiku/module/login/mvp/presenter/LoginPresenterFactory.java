/*
 * Provides LoginPresenter instances from injected model and view providers. get() calls
 * newInstance, which draws a model and a view from the providers and constructs a new presenter on
 * every call. create() only keeps the providers for later.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View2> viewProvider;

  public LoginPresenterFactory(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginPresenter get() {
    return newInstance(modelProvider, viewProvider);
  }

  public static LoginPresenter newInstance(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View2> viewProvider) {
    // Providers are consulted only here, each time a presenter is built.
    return new LoginPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LoginPresenterFactory create(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View2> viewProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider);
  }
}
