/*
 * Dagger Factory that builds CoursePresenter2 from a CourseListContract model provider and View2
 * provider. get and createPresenter both reach the static newPresenter. newPresenter asks each
 * provider for a value every time a presenter is made.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;

public final class CoursePresenterFactory2 implements Factory<CoursePresenter2> {
  private final Provider<CourseListContract.Model> modelProvider;

  private final Provider<CourseListContract.View2> viewProvider;

  /**
   * get() just forwards to createPresenter.
   */
  @Override
  public CoursePresenter2 get() {
    return createPresenter();
  }

  public CoursePresenterFactory2(
      Provider<CourseListContract.Model> modelProvider,
      Provider<CourseListContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public CoursePresenter2 createPresenter() {
    // Delegates to the static builder with the providers stored at construction.
    return newPresenter(modelProvider, viewProvider);
  }

  public static CoursePresenter2 newPresenter(
      Provider<CourseListContract.Model> modelProvider,
      Provider<CourseListContract.View2> viewProvider) {
    // The model provider is queried before the view provider, and each call yields a separate
    // presenter.
    return new CoursePresenter2(modelProvider.get(), viewProvider.get());
  }

  /**
   * Captures the providers without calling them; presenters are only created through get or
   * createPresenter.
   */
  public static CoursePresenterFactory2 create(
      Provider<CourseListContract.Model> modelProvider,
      Provider<CourseListContract.View2> viewProvider) {
    return new CoursePresenterFactory2(modelProvider, viewProvider);
  }
}
