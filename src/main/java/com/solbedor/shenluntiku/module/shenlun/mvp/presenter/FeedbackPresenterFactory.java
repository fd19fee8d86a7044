/*
 * Dagger Factory producing FeedbackPresenter from a CourseEnrollContract model provider and View2
 * provider. get delegates to createPresenter, which calls the static newPresenter with the stored
 * providers. newPresenter reads one value from each provider per presenter.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
  private final Provider<CourseEnrollContract.Model> modelProvider;

  private final Provider<CourseEnrollContract.View2> viewProvider;

  /**
   * get() delegates straight to createPresenter.
   */
  @Override
  public FeedbackPresenter get() {
    return createPresenter();
  }

  public FeedbackPresenterFactory(
      Provider<CourseEnrollContract.Model> modelProvider,
      Provider<CourseEnrollContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public FeedbackPresenter createPresenter() {
    // Passes the providers captured in the constructor to the static builder.
    return newPresenter(modelProvider, viewProvider);
  }

  public static FeedbackPresenter newPresenter(
      Provider<CourseEnrollContract.Model> modelProvider,
      Provider<CourseEnrollContract.View2> viewProvider) {
    // Each call queries both providers, model first, and returns a presenter not shared with
    // earlier calls.
    return new FeedbackPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Only constructs the factory; the providers are not read until a presenter is requested.
   */
  public static FeedbackPresenterFactory create(
      Provider<CourseEnrollContract.Model> modelProvider,
      Provider<CourseEnrollContract.View2> viewProvider) {
    return new FeedbackPresenterFactory(modelProvider, viewProvider);
  }
}
