/*
 * Creates LoginFlowPresenter objects on demand from injected model and view providers. get()
 * forwards to the static newInstance, which calls both providers and builds a new presenter each
 * time. create() is the static entry point that only captures the providers.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginFlowContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFlowPresenterFactory implements Factory<LoginFlowPresenter> {
  private final Provider<LoginFlowContract.Model> modelProvider;

  private final Provider<LoginFlowContract.View2> viewProvider;

  public LoginFlowPresenterFactory(Provider<LoginFlowContract.Model> modelProvider,
      Provider<LoginFlowContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public LoginFlowPresenter get() {
    return newInstance(modelProvider, viewProvider);
  }

  public static LoginFlowPresenter newInstance(Provider<LoginFlowContract.Model> modelProvider,
      Provider<LoginFlowContract.View2> viewProvider) {
    // Each call reads both providers again, so the presenter gets whatever they return at that
    // moment.
    return new LoginFlowPresenter(modelProvider.get(), viewProvider.get());
  }

  public static LoginFlowPresenterFactory create(Provider<LoginFlowContract.Model> modelProvider,
      Provider<LoginFlowContract.View2> viewProvider) {
    return new LoginFlowPresenterFactory(modelProvider, viewProvider);
  }
}
