/*
 * Builds an InterviewBankPresenter for dependency injection from one provider of the model and one
 * of the view. Each call to get creates a new presenter and fetches the model and view from the
 * providers at that moment.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewBankContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewBankPresenterFactory implements Factory<InterviewBankPresenter> {
  /**
   * Read on each get call and never cached here, so every presenter receives whatever this
   * provider supplies at that moment.
   */
  private final Provider<InterviewBankContract.Model> modelProvider;

  private final Provider<InterviewBankContract.View2> viewProvider;

  public InterviewBankPresenterFactory(
      Provider<InterviewBankContract.Model> modelProvider,
      Provider<InterviewBankContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InterviewBankPresenter get() {
    // Calls newInstance with the stored providers so instance and static creation follow one path.
    return newInstance(modelProvider, viewProvider);
  }

  public static InterviewBankPresenter newInstance(
      Provider<InterviewBankContract.Model> modelProvider,
      Provider<InterviewBankContract.View2> viewProvider) {
    return new InterviewBankPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory without building a presenter
   * yet.
   */
  public static InterviewBankPresenterFactory create(
      Provider<InterviewBankContract.Model> modelProvider,
      Provider<InterviewBankContract.View2> viewProvider) {
    return new InterviewBankPresenterFactory(modelProvider, viewProvider);
  }
}
