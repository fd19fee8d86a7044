/*
 * Dagger factory that builds a CorrectEvaluatePresenter from providers of the evaluation model and
 * its View2 view.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectEvaluateContract;

public final class CorrectEvaluatePresenterFactory
    implements Factory<CorrectEvaluatePresenter> {
  private final Provider<CorrectEvaluateContract.Model> modelProvider;
  private final Provider<CorrectEvaluateContract.View2> viewProvider;

  public CorrectEvaluatePresenterFactory(Provider<CorrectEvaluateContract.Model> modelProvider,
      Provider<CorrectEvaluateContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CorrectEvaluatePresenter get() {
    // Every get() creates a new presenter from fresh provider lookups; this factory keeps no
    // instance between calls.
    return newPresenter(modelProvider, viewProvider);
  }

  public static CorrectEvaluatePresenter newPresenter(
      Provider<CorrectEvaluateContract.Model> modelProvider,
      Provider<CorrectEvaluateContract.View2> viewProvider) {
    // The model provider is read first and the view provider second, matching the constructor's
    // parameter order.
    return new CorrectEvaluatePresenter(
        modelProvider.get(), viewProvider.get());
  }

  public static CorrectEvaluatePresenterFactory create(
      Provider<CorrectEvaluateContract.Model> modelProvider,
      Provider<CorrectEvaluateContract.View2> viewProvider) {
    // Static helper that only stores the providers; nothing is resolved until get().
    return new CorrectEvaluatePresenterFactory(modelProvider, viewProvider);
  }
}
