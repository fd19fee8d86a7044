/*
 * Builds an InterviewNotesPresenter for dependency injection from providers typed with the
 * category contract, matching the presenter's constructor. Each get call creates a new presenter
 * from the values those providers return at that time.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewNotesPresenterFactory implements Factory<InterviewNotesPresenter> {
  /**
   * Read on each get call; the presenter receives this provider's current model.
   */
  private final Provider<InterviewCategoryContract.Model> modelProvider;

  private final Provider<InterviewCategoryContract.View2> viewProvider;

  public InterviewNotesPresenterFactory(
      Provider<InterviewCategoryContract.Model> modelProvider,
      Provider<InterviewCategoryContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InterviewNotesPresenter get() {
    // Calls newInstance with the stored providers so both creation paths build the presenter the
    // same way.
    return newInstance(modelProvider, viewProvider);
  }

  public static InterviewNotesPresenter newInstance(
      Provider<InterviewCategoryContract.Model> modelProvider,
      Provider<InterviewCategoryContract.View2> viewProvider) {
    return new InterviewNotesPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a new factory without building a presenter.
   */
  public static InterviewNotesPresenterFactory create(
      Provider<InterviewCategoryContract.Model> modelProvider,
      Provider<InterviewCategoryContract.View2> viewProvider) {
    return new InterviewNotesPresenterFactory(modelProvider, viewProvider);
  }
}
