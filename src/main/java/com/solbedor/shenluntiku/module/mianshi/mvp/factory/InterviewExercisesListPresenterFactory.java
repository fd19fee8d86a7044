/*
 * Builds an InterviewExercisesListPresenter for dependency injection from a model provider and a
 * view provider. Each get call creates a new presenter and fetches the model and view from the
 * providers at that moment, so this factory holds no presenter state.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewExercisesListPresenterFactory implements Factory<InterviewExercisesListPresenter> {
  /**
   * Queried on every get call; the returned model is handed to the constructor and not kept here.
   */
  private final Provider<InterviewExercisesContract.Model> modelProvider;

  private final Provider<InterviewExercisesContract.View2> viewProvider;

  public InterviewExercisesListPresenterFactory(
      Provider<InterviewExercisesContract.Model> modelProvider,
      Provider<InterviewExercisesContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InterviewExercisesListPresenter get() {
    // Calls newInstance with the stored providers, keeping one creation path.
    return newInstance(modelProvider, viewProvider);
  }

  public static InterviewExercisesListPresenter newInstance(
      Provider<InterviewExercisesContract.Model> modelProvider,
      Provider<InterviewExercisesContract.View2> viewProvider) {
    return new InterviewExercisesListPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a factory without building a presenter.
   */
  public static InterviewExercisesListPresenterFactory create(
      Provider<InterviewExercisesContract.Model> modelProvider,
      Provider<InterviewExercisesContract.View2> viewProvider) {
    return new InterviewExercisesListPresenterFactory(modelProvider, viewProvider);
  }
}
