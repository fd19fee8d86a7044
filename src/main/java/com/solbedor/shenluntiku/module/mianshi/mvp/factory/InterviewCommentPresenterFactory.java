/*
 * Builds an InterviewCommentPresenter for dependency injection from providers of its model and
 * view. Each get call creates a new presenter and asks both providers for their current values, so
 * a presenter holds nothing shared with other presenters built here.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.factory;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCommentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewCommentPresenterFactory implements Factory<InterviewCommentPresenter> {
  /**
   * Queried afresh on every get call; this factory keeps no model instance of its own.
   */
  private final Provider<InterviewCommentContract.Model> modelProvider;

  private final Provider<InterviewCommentContract.View2> viewProvider;

  public InterviewCommentPresenterFactory(
      Provider<InterviewCommentContract.Model> modelProvider,
      Provider<InterviewCommentContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public InterviewCommentPresenter get() {
    // Calls newInstance with the stored providers so both creation paths build the presenter the
    // same way.
    return newInstance(modelProvider, viewProvider);
  }

  public static InterviewCommentPresenter newInstance(
      Provider<InterviewCommentContract.Model> modelProvider,
      Provider<InterviewCommentContract.View2> viewProvider) {
    return new InterviewCommentPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory without building a presenter.
   */
  public static InterviewCommentPresenterFactory create(
      Provider<InterviewCommentContract.Model> modelProvider,
      Provider<InterviewCommentContract.View2> viewProvider) {
    return new InterviewCommentPresenterFactory(modelProvider, viewProvider);
  }
}
