/*
 * Dagger Factory whose product is GradeChartPresenter, built from GradeChartContract model and
 * View2 providers. get forwards through createPresenter to the static newPresenter. newPresenter
 * pulls one value from each provider per presenter.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;

public final class ExamPresenterFactory implements Factory<GradeChartPresenter> {
  private final Provider<GradeChartContract.Model> modelProvider;

  private final Provider<GradeChartContract.View2> viewProvider;

  /**
   * get() forwards to createPresenter.
   */
  @Override
  public GradeChartPresenter get() {
    return createPresenter();
  }

  public ExamPresenterFactory(
      Provider<GradeChartContract.Model> modelProvider,
      Provider<GradeChartContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public GradeChartPresenter createPresenter() {
    // Uses the providers stored at construction, so every presenter from this factory draws on the
    // same two sources.
    return newPresenter(modelProvider, viewProvider);
  }

  public static GradeChartPresenter newPresenter(
      Provider<GradeChartContract.Model> modelProvider,
      Provider<GradeChartContract.View2> viewProvider) {
    // The model is fetched first, then the view, and each call constructs a new
    // GradeChartPresenter.
    return new GradeChartPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static wrapper around the constructor; neither provider is called here.
   */
  public static ExamPresenterFactory create(
      Provider<GradeChartContract.Model> modelProvider,
      Provider<GradeChartContract.View2> viewProvider) {
    return new ExamPresenterFactory(modelProvider, viewProvider);
  }
}
