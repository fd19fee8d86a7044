/*
 * Dagger factory that builds an ExamTypePresenter from providers of the KcExamTypeContract model
 * and view.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.KcExamTypeContract;

public final class ExamTypePresenterFactory implements Factory<ExamTypePresenter> {
  private final Provider<KcExamTypeContract.Model> modelProvider;
  private final Provider<KcExamTypeContract.View2> viewProvider;

  public ExamTypePresenterFactory(Provider<KcExamTypeContract.Model> modelProvider,
      Provider<KcExamTypeContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExamTypePresenter get() {
    // Each get() returns a freshly built presenter, looking up the model and view again; nothing
    // is cached here.
    return newPresenter(modelProvider, viewProvider);
  }

  public static ExamTypePresenter newPresenter(
      Provider<KcExamTypeContract.Model> modelProvider,
      Provider<KcExamTypeContract.View2> viewProvider) {
    // The model provider is read first, then the view provider, as the constructor expects.
    return new ExamTypePresenter(
        modelProvider.get(), viewProvider.get());
  }

  public static ExamTypePresenterFactory create(
      Provider<KcExamTypeContract.Model> modelProvider,
      Provider<KcExamTypeContract.View2> viewProvider) {
    // Only stores the providers; presenter creation waits for get().
    return new ExamTypePresenterFactory(modelProvider, viewProvider);
  }
}
