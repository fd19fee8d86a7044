/*
 * Supplies ExamSelectPresenter instances to injection from a model provider and a view provider.
 * Each get() goes through newInstance, which asks both providers for a fresh value and constructs
 * a new presenter. create() stores the providers without reading them.
 */
package com.solbedor.shenluntiku.module.login.mvp.presenter;

import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExamSelectPresenterFactory implements Factory<ExamSelectPresenter> {
  private final Provider<ExamSelectContract.Model> modelProvider;

  private final Provider<ExamSelectContract.View2> viewProvider;

  public ExamSelectPresenterFactory(Provider<ExamSelectContract.Model> modelProvider,
      Provider<ExamSelectContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public ExamSelectPresenter get() {
    return newInstance(modelProvider, viewProvider);
  }

  public static ExamSelectPresenter newInstance(
      Provider<ExamSelectContract.Model> modelProvider,
      Provider<ExamSelectContract.View2> viewProvider) {
    // The model and the view are fetched at this point, once for each presenter built.
    return new ExamSelectPresenter(modelProvider.get(), viewProvider.get());
  }

  public static ExamSelectPresenterFactory create(Provider<ExamSelectContract.Model> modelProvider,
      Provider<ExamSelectContract.View2> viewProvider) {
    return new ExamSelectPresenterFactory(modelProvider, viewProvider);
  }
}
