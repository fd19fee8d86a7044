package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;

/**
 * Builds ReportPresenter instances. It keeps the two providers, not their values, so each
 * presenter it creates asks both providers again.
 */
public final class ReportPresenterFactory implements b_2<ReportPresenter> {
  private final javax.a.a_2<EmptyBaseContract.Model> modelProvider;

  private final javax.a.a_2<EmptyBaseContract.View2> viewProvider;

  /**
   * b() only delegates to createPresenter.
   */
  @Override
  public ReportPresenter b() {
    return createPresenter();
  }

  public ReportPresenterFactory(
      javax.a.a_2<EmptyBaseContract.Model> modelProvider,
      javax.a.a_2<EmptyBaseContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public ReportPresenter createPresenter() {
    return newPresenter(modelProvider, viewProvider);
  }

  public static ReportPresenter newPresenter(
      javax.a.a_2<EmptyBaseContract.Model> modelProvider,
      javax.a.a_2<EmptyBaseContract.View2> viewProvider) {
    // Java evaluates arguments left to right, so the model provider is queried before the view
    // provider.
    return new ReportPresenter(modelProvider.b(), viewProvider.b());
  }

  public static ReportPresenterFactory create(javax.a.a_2<EmptyBaseContract.Model> modelProvider,
      javax.a.a_2<EmptyBaseContract.View2> viewProvider) {
    return new ReportPresenterFactory(modelProvider, viewProvider);
  }
}
