/*
 * Dagger Factory that produces AssessmentPresenter objects from an AssessmentContract model
 * provider and View2 provider. get goes through createPresenter to the static newPresenter.
 * newPresenter queries each provider once per presenter, model first. create is the static way to
 * obtain the factory itself.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;

public final class AssessmentPresenterFactory implements Factory<AssessmentPresenter> {
  private final Provider<AssessmentContract.Model> modelProvider;

  private final Provider<AssessmentContract.View2> viewProvider;

  /**
   * get() is a direct pass-through to createPresenter.
   */
  @Override
  public AssessmentPresenter get() {
    return createPresenter();
  }

  public AssessmentPresenterFactory(
      Provider<AssessmentContract.Model> modelProvider,
      Provider<AssessmentContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public AssessmentPresenter createPresenter() {
    // Reuses the providers captured in the constructor, so repeated calls differ only in what
    // those providers hand back.
    return newPresenter(modelProvider, viewProvider);
  }

  public static AssessmentPresenter newPresenter(
      Provider<AssessmentContract.Model> modelProvider,
      Provider<AssessmentContract.View2> viewProvider) {
    // A new presenter is built on every call; nothing here caches or reuses an earlier instance.
    return new AssessmentPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Stores the providers only, without calling either of them.
   */
  public static AssessmentPresenterFactory create(
      Provider<AssessmentContract.Model> modelProvider,
      Provider<AssessmentContract.View2> viewProvider) {
    return new AssessmentPresenterFactory(modelProvider, viewProvider);
  }
}
