/*
 * Dagger Factory that builds ReportPresenter from EmptyBaseContract model and View2 providers. get
 * passes through createPresenter to the static newPresenter. newPresenter draws one model and one
 * view from the providers for each new presenter.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyBaseContract;

public final class ReportPresenterFactory implements Factory<ReportPresenter> {
  private final Provider<EmptyBaseContract.Model> modelProvider;

  private final Provider<EmptyBaseContract.View2> viewProvider;

  /**
   * get() only delegates to createPresenter.
   */
  @Override
  public ReportPresenter get() {
    return createPresenter();
  }

  public ReportPresenterFactory(
      Provider<EmptyBaseContract.Model> modelProvider,
      Provider<EmptyBaseContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public ReportPresenter createPresenter() {
    // Hands the stored providers to the static builder.
    return newPresenter(modelProvider, viewProvider);
  }

  public static ReportPresenter newPresenter(
      Provider<EmptyBaseContract.Model> modelProvider,
      Provider<EmptyBaseContract.View2> viewProvider) {
    // Queries the model provider, then the view provider, and constructs a fresh presenter on
    // every call.
    return new ReportPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Keeps the providers as given; nothing is fetched from them here.
   */
  public static ReportPresenterFactory create(Provider<EmptyBaseContract.Model> modelProvider,
      Provider<EmptyBaseContract.View2> viewProvider) {
    return new ReportPresenterFactory(modelProvider, viewProvider);
  }
}
