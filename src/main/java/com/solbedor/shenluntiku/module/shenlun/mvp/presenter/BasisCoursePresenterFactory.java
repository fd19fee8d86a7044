/*
 * Dagger Factory for BasisCoursePresenter that holds a CourseLibContract model provider and View2
 * provider. get delegates through createPresenter to the static newPresenter. That method pulls
 * one model and one view from the providers for each presenter it constructs.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;

public final class BasisCoursePresenterFactory implements Factory<BasisCoursePresenter> {
  private final Provider<CourseLibContract.Model> modelProvider;

  private final Provider<CourseLibContract.View2> viewProvider;

  /**
   * get() forwards to createPresenter.
   */
  @Override
  public BasisCoursePresenter get() {
    return createPresenter();
  }

  public BasisCoursePresenterFactory(
      Provider<CourseLibContract.Model> modelProvider,
      Provider<CourseLibContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public BasisCoursePresenter createPresenter() {
    // Hands the stored providers to the static builder, so instance and static creation share one
    // code path.
    return newPresenter(modelProvider, viewProvider);
  }

  public static BasisCoursePresenter newPresenter(
      Provider<CourseLibContract.Model> modelProvider,
      Provider<CourseLibContract.View2> viewProvider) {
    // Both providers are called on every invocation, model before view, and a fresh presenter is
    // returned each time.
    return new BasisCoursePresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Static constructor wrapper; the providers are kept as given and not queried here.
   */
  public static BasisCoursePresenterFactory create(
      Provider<CourseLibContract.Model> modelProvider,
      Provider<CourseLibContract.View2> viewProvider) {
    return new BasisCoursePresenterFactory(modelProvider, viewProvider);
  }
}
