/*
 * Dagger factory that builds a BaoKaoPresenter from a provider of the sign-up model and a provider
 * of the View2 view.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;

public final class BaoKaoPresenterFactory implements Factory<BaoKaoPresenter> {
  private final Provider<SignUpContract.Model> modelProvider;
  private final Provider<SignUpContract.View2> viewProvider;

  public BaoKaoPresenterFactory(Provider<SignUpContract.Model> modelProvider,
      Provider<SignUpContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public BaoKaoPresenter get() {
    // Each get() builds a fresh presenter and pulls the model and view from their providers again;
    // no instance is cached in this factory.
    return newPresenter(modelProvider, viewProvider);
  }

  public static BaoKaoPresenter newPresenter(
      Provider<SignUpContract.Model> modelProvider,
      Provider<SignUpContract.View2> viewProvider) {
    // The model provider is read before the view provider, in the constructor's argument order.
    return new BaoKaoPresenter(
        modelProvider.get(), viewProvider.get());
  }

  public static BaoKaoPresenterFactory create(
      Provider<SignUpContract.Model> modelProvider,
      Provider<SignUpContract.View2> viewProvider) {
    // Static entry point that only stores the two providers, so nothing is resolved until get() is
    // called.
    return new BaoKaoPresenterFactory(modelProvider, viewProvider);
  }
}
