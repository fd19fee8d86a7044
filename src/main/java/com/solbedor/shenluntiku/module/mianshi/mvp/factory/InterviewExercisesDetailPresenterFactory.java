/*
 * Builds an InterviewExercisesDetailPresenter for dependency injection. The factory keeps one
 * provider of the model and one of the view and reads both on each get call, so each presenter,
 * along with the detail it caches, belongs to that call alone.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewExercisesDetailPresenterFactory implements Factory<InterviewExercisesDetailPresenter> {
  /**
   * Read on every get call; the model is passed straight into the new presenter.
   */
  private final Provider<InterviewExercisesDetailContract.Model> modelProvider;

  private final Provider<InterviewExercisesDetailContract.View2> viewProvider;

  public InterviewExercisesDetailPresenterFactory(
      Provider<InterviewExercisesDetailContract.Model> modelProvider,
      Provider<InterviewExercisesDetailContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InterviewExercisesDetailPresenter get() {
    // Calls newInstance with the stored providers so that creating through the factory and
    // creating statically give the same result.
    return newInstance(modelProvider, viewProvider);
  }

  public static InterviewExercisesDetailPresenter newInstance(
      Provider<InterviewExercisesDetailContract.Model> modelProvider,
      Provider<InterviewExercisesDetailContract.View2> viewProvider) {
    return new InterviewExercisesDetailPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory; no presenter is built until
   * get is called.
   */
  public static InterviewExercisesDetailPresenterFactory create(
      Provider<InterviewExercisesDetailContract.Model> modelProvider,
      Provider<InterviewExercisesDetailContract.View2> viewProvider) {
    return new InterviewExercisesDetailPresenterFactory(modelProvider, viewProvider);
  }
}
