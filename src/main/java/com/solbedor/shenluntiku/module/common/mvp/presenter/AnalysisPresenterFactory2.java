/*
 * Dagger Factory that builds AnalysisPresenter2 from a provider of the analysis model and a
 * provider of the View2 view.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalysisPresenterFactory2 implements Factory<AnalysisPresenter2> {
  private final Provider<AnalysisContract.Model> modelProvider;
  private final Provider<AnalysisContract.View2> viewProvider;

  public AnalysisPresenterFactory2(Provider<AnalysisContract.Model> modelProvider, Provider<AnalysisContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each get() delegates to newInstance, which asks both providers again. Every call therefore
   * yields a new presenter, built from whatever the providers return at that moment.
   */
  @Override
  public AnalysisPresenter2 get() {
    return newInstance(
        modelProvider, viewProvider);
  }

  public static AnalysisPresenter2 newInstance(Provider<AnalysisContract.Model> modelProvider, Provider<AnalysisContract.View2> viewProvider) {
    return new AnalysisPresenter2(
        modelProvider.get(), viewProvider.get());
  }

  /**
   * create only stores the providers. Neither provider is queried until get or newInstance builds
   * a presenter.
   */
  public static AnalysisPresenterFactory2 create(Provider<AnalysisContract.Model> modelProvider, Provider<AnalysisContract.View2> viewProvider) {
    return new AnalysisPresenterFactory2(modelProvider, viewProvider);
  }
}
