/*
 * Supplies InterviewPresenter instances through Dagger's Factory interface. Both providers are
 * stored at construction and read only inside newPresenter, so each get() returns a new presenter
 * built from fresh Provider.get() calls.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.InterviewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewPresenterFactory implements Factory<InterviewPresenter> {
  private final Provider<InterviewContract.Model> firstProvider;

  private final Provider<InterviewContract.View2> secondProvider;

  public InterviewPresenterFactory(Provider<InterviewContract.Model> firstProvider, Provider<InterviewContract.View2> secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public InterviewPresenter get() {
    return newPresenter(firstProvider, secondProvider);
  }

  public static InterviewPresenter newPresenter(Provider<InterviewContract.Model> firstProvider, Provider<InterviewContract.View2> secondProvider) {
    // newPresenter is static, so a caller that holds the two providers can build a presenter
    // without a factory instance. create plays the same role for the factory itself.
    return new InterviewPresenter(firstProvider.get(), secondProvider.get());
  }

  public static InterviewPresenterFactory create(Provider<InterviewContract.Model> firstProvider, Provider<InterviewContract.View2> secondProvider) {
    return new InterviewPresenterFactory(firstProvider, secondProvider);
  }
}
