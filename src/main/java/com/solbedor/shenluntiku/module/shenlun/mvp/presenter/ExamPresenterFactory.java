package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.GradeChartContract;

/**
 * Despite its name, this produces GradeChartPresenter instances wired from GradeChartContract
 * providers.
 */
public final class ExamPresenterFactory implements b_2<GradeChartPresenter> {
  private final javax.a.a_2<GradeChartContract.Model> modelProvider;

  private final javax.a.a_2<GradeChartContract.View2> viewProvider;

  /**
   * b() forwards to createPresenter.
   */
  @Override
  public GradeChartPresenter b() {
    return createPresenter();
  }

  public ExamPresenterFactory(
      javax.a.a_2<GradeChartContract.Model> modelProvider,
      javax.a.a_2<GradeChartContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public GradeChartPresenter createPresenter() {
    return newPresenter(modelProvider, viewProvider);
  }

  public static GradeChartPresenter newPresenter(
      javax.a.a_2<GradeChartContract.Model> modelProvider,
      javax.a.a_2<GradeChartContract.View2> viewProvider) {
    // Each call reads the model provider first, then the view provider.
    return new GradeChartPresenter(modelProvider.b(), viewProvider.b());
  }

  public static ExamPresenterFactory create(
      javax.a.a_2<GradeChartContract.Model> modelProvider,
      javax.a.a_2<GradeChartContract.View2> viewProvider) {
    return new ExamPresenterFactory(modelProvider, viewProvider);
  }
}
