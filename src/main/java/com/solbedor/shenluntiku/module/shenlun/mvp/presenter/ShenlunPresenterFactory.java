/*
 * Dagger factory that builds a PaperSubmitPresenter from providers of the ExamReportContract model
 * and its View2 view.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;

public final class ShenlunPresenterFactory implements Factory<PaperSubmitPresenter> {
  private final Provider<ExamReportContract.Model> modelProvider;
  private final Provider<ExamReportContract.View2> viewProvider;

  public ShenlunPresenterFactory(Provider<ExamReportContract.Model> modelProvider,
      Provider<ExamReportContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public PaperSubmitPresenter get() {
    // Builds a new PaperSubmitPresenter on every call, and no instance is cached in this factory,
    // so each caller gets its own presenter unless the providers share instances.
    return newPresenter(modelProvider, viewProvider);
  }

  public static PaperSubmitPresenter newPresenter(
      Provider<ExamReportContract.Model> modelProvider,
      Provider<ExamReportContract.View2> viewProvider) {
    // The presenter receives ExamReportContract's model and view, read from the providers in
    // constructor order with the model first.
    return new PaperSubmitPresenter(
        modelProvider.get(), viewProvider.get());
  }

  public static ShenlunPresenterFactory create(
      Provider<ExamReportContract.Model> modelProvider,
      Provider<ExamReportContract.View2> viewProvider) {
    // Only stores the providers; resolving them is deferred to get().
    return new ShenlunPresenterFactory(modelProvider, viewProvider);
  }
}
