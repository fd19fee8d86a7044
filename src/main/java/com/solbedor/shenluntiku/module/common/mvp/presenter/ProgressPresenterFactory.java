/*
 * Dagger Factory that produces ProgressPresenter from providers of the score model and its View2
 * view.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProgressPresenterFactory implements Factory<ProgressPresenter> {
  private final Provider<ScoreContract.Model> modelProvider;
  private final Provider<ScoreContract.View2> viewProvider;

  public ProgressPresenterFactory(Provider<ScoreContract.Model> modelProvider, Provider<ScoreContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * Each get() creates a new presenter, fetching the model and view from the providers at that
   * moment.
   */
  @Override
  public ProgressPresenter get() {
    return newInstance(
        modelProvider, viewProvider);
  }

  public static ProgressPresenter newInstance(Provider<ScoreContract.Model> modelProvider, Provider<ScoreContract.View2> viewProvider) {
    return new ProgressPresenter(
        modelProvider.get(), viewProvider.get());
  }

  /**
   * Only stores the providers for later get or newInstance calls.
   */
  public static ProgressPresenterFactory create(Provider<ScoreContract.Model> modelProvider, Provider<ScoreContract.View2> viewProvider) {
    return new ProgressPresenterFactory(modelProvider, viewProvider);
  }
}
