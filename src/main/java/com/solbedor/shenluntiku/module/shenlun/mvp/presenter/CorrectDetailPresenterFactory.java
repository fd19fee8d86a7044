/*
 * Dagger factory that produces a CorrectDetailPresenter from providers for the correction-detail
 * model and view.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectDetailContract;

public final class CorrectDetailPresenterFactory
    implements Factory<CorrectDetailPresenter> {
  private final Provider<CorrectDetailContract.Model> modelProvider;
  private final Provider<CorrectDetailContract.View2> viewProvider;

  public CorrectDetailPresenterFactory(Provider<CorrectDetailContract.Model> modelProvider,
      Provider<CorrectDetailContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CorrectDetailPresenter get() {
    // A new presenter is built on every get(), and the providers are asked each time, so any
    // scoping comes from them and not from this factory.
    return newPresenter(modelProvider, viewProvider);
  }

  public static CorrectDetailPresenter newPresenter(
      Provider<CorrectDetailContract.Model> modelProvider,
      Provider<CorrectDetailContract.View2> viewProvider) {
    // The model is fetched before the view, in the same order as the constructor's parameters.
    return new CorrectDetailPresenter(
        modelProvider.get(), viewProvider.get());
  }

  public static CorrectDetailPresenterFactory create(
      Provider<CorrectDetailContract.Model> modelProvider,
      Provider<CorrectDetailContract.View2> viewProvider) {
    // Only wraps the providers; no presenter is created until get() runs.
    return new CorrectDetailPresenterFactory(modelProvider, viewProvider);
  }
}
