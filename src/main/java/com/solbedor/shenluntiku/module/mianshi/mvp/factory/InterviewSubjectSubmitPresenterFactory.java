/*
 * Builds an InterviewSubjectSubmitPresenter for dependency injection from a model provider and a
 * view provider. Each get call creates a new presenter and fetches the model and view from the
 * providers at that moment, so presenters built by one factory share nothing created here.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewSubjectSubmitPresenterFactory implements Factory<InterviewSubjectSubmitPresenter> {
  /**
   * Queried on every get call; this factory does not keep the model itself.
   */
  private final Provider<InterviewSubjectContract.Model> modelProvider;

  private final Provider<InterviewSubjectContract.View2> viewProvider;

  public InterviewSubjectSubmitPresenterFactory(
      Provider<InterviewSubjectContract.Model> modelProvider,
      Provider<InterviewSubjectContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InterviewSubjectSubmitPresenter get() {
    // Calls newInstance with the stored providers so that creating through the factory and
    // creating statically take the same path.
    return newInstance(modelProvider, viewProvider);
  }

  public static InterviewSubjectSubmitPresenter newInstance(
      Provider<InterviewSubjectContract.Model> modelProvider,
      Provider<InterviewSubjectContract.View2> viewProvider) {
    return new InterviewSubjectSubmitPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory without building a presenter.
   */
  public static InterviewSubjectSubmitPresenterFactory create(
      Provider<InterviewSubjectContract.Model> modelProvider,
      Provider<InterviewSubjectContract.View2> viewProvider) {
    return new InterviewSubjectSubmitPresenterFactory(modelProvider, viewProvider);
  }
}
