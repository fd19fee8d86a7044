/*
 * Dagger factory that builds a NewExamTypePresenter from providers of the CNewExamTypeContract
 * model and View2 view.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CNewExamTypeContract;

public final class NewExamTypePresenterFactory implements Factory<NewExamTypePresenter> {
  private final Provider<CNewExamTypeContract.Model> modelProvider;
  private final Provider<CNewExamTypeContract.View2> viewProvider;

  public NewExamTypePresenterFactory(Provider<CNewExamTypeContract.Model> modelProvider,
      Provider<CNewExamTypeContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public NewExamTypePresenter get() {
    // Every get() builds a new presenter with fresh provider lookups, so any reuse of the model or
    // view depends on how those providers are scoped.
    return newPresenter(modelProvider, viewProvider);
  }

  public static NewExamTypePresenter newPresenter(
      Provider<CNewExamTypeContract.Model> modelProvider,
      Provider<CNewExamTypeContract.View2> viewProvider) {
    // The model is read before the view, in the same order as the constructor's parameters.
    return new NewExamTypePresenter(
        modelProvider.get(), viewProvider.get());
  }

  public static NewExamTypePresenterFactory create(
      Provider<CNewExamTypeContract.Model> modelProvider,
      Provider<CNewExamTypeContract.View2> viewProvider) {
    // Only keeps the providers; nothing is constructed until get() runs.
    return new NewExamTypePresenterFactory(modelProvider, viewProvider);
  }
}
