/*
 * Dagger factory producing a CorrectSubjectPresenter from providers of the subject model and View2
 * view.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;

public final class CorrectSubjectPresenterFactory
    implements Factory<CorrectSubjectPresenter> {
  private final Provider<CorrectSubjectContract.Model> modelProvider;
  private final Provider<CorrectSubjectContract.View2> viewProvider;

  public CorrectSubjectPresenterFactory(
      Provider<CorrectSubjectContract.Model> modelProvider,
      Provider<CorrectSubjectContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public CorrectSubjectPresenter get() {
    // A new presenter is constructed on every get(), with the model and view looked up again, so
    // any sharing or scoping comes from the providers.
    return newPresenter(modelProvider, viewProvider);
  }

  public static CorrectSubjectPresenter newPresenter(
      Provider<CorrectSubjectContract.Model> modelProvider,
      Provider<CorrectSubjectContract.View2> viewProvider) {
    // The model is obtained before the view, in the constructor's argument order.
    return new CorrectSubjectPresenter(
        modelProvider.get(), viewProvider.get());
  }

  public static CorrectSubjectPresenterFactory create(
      Provider<CorrectSubjectContract.Model> modelProvider,
      Provider<CorrectSubjectContract.View2> viewProvider) {
    // Only records the two providers; no presenter is built until get() is called.
    return new CorrectSubjectPresenterFactory(modelProvider, viewProvider);
  }
}
