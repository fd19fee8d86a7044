/*
 * Builds an InterviewCategoryPresenter for dependency injection. The factory stores one provider
 * of the model and one of the view, and each call to get creates a new presenter from the values
 * those providers return at that time.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewCategoryPresenterFactory implements Factory<InterviewCategoryPresenter> {
  /**
   * Queried on every get call; the value is passed to the presenter constructor and is not stored
   * here.
   */
  private final Provider<InterviewCategoryContract.Model> modelProvider;

  private final Provider<InterviewCategoryContract.View2> viewProvider;

  public InterviewCategoryPresenterFactory(
      Provider<InterviewCategoryContract.Model> modelProvider,
      Provider<InterviewCategoryContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InterviewCategoryPresenter get() {
    // Calls newInstance with the stored providers, so building through the factory and building
    // statically take the same path.
    return newInstance(modelProvider, viewProvider);
  }

  public static InterviewCategoryPresenter newInstance(
      Provider<InterviewCategoryContract.Model> modelProvider,
      Provider<InterviewCategoryContract.View2> viewProvider) {
    return new InterviewCategoryPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that wraps the providers in a factory without building a presenter.
   */
  public static InterviewCategoryPresenterFactory create(
      Provider<InterviewCategoryContract.Model> modelProvider,
      Provider<InterviewCategoryContract.View2> viewProvider) {
    return new InterviewCategoryPresenterFactory(modelProvider, viewProvider);
  }
}
