/*
 * Builds AnswerEvaluatePresenter objects through Dagger's Factory interface from a Model provider
 * and a View2 provider. get() delegates to the static newPresenter, so each call reads both
 * providers afresh and returns a new presenter. create only wraps the two providers in a new
 * factory.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackPresenterFactory implements Factory<AnswerEvaluatePresenter> {
  private final Provider<AnswerEvaluateContract.Model> firstProvider;

  private final Provider<AnswerEvaluateContract.View2> secondProvider;

  public FeedbackPresenterFactory(Provider<AnswerEvaluateContract.Model> firstProvider, Provider<AnswerEvaluateContract.View2> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AnswerEvaluatePresenter get() {
    return newPresenter(firstProvider, secondProvider);
  }

  public static AnswerEvaluatePresenter newPresenter(Provider<AnswerEvaluateContract.Model> firstProvider, Provider<AnswerEvaluateContract.View2> secondProvider) {
    // Argument order follows the providers: firstProvider's model is the first constructor
    // argument and secondProvider's view is the second.
    return new AnswerEvaluatePresenter(firstProvider.get(), secondProvider.get());
  }

  public static FeedbackPresenterFactory create(Provider<AnswerEvaluateContract.Model> firstProvider, Provider<AnswerEvaluateContract.View2> secondProvider) {
    return new FeedbackPresenterFactory(firstProvider, secondProvider);
  }
}
