package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;

/**
 * Builds BasisCoursePresenter from CourseLibContract providers. It stores the providers, not the
 * values they return.
 */
public final class BasisCoursePresenterFactory implements b_2<BasisCoursePresenter> {
  private final javax.a.a_2<CourseLibContract.Model> modelProvider;

  private final javax.a.a_2<CourseLibContract.View2> viewProvider;

  /**
   * b() forwards to createPresenter.
   */
  @Override
  public BasisCoursePresenter b() {
    return createPresenter();
  }

  public BasisCoursePresenterFactory(
      javax.a.a_2<CourseLibContract.Model> modelProvider,
      javax.a.a_2<CourseLibContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public BasisCoursePresenter createPresenter() {
    return newPresenter(modelProvider, viewProvider);
  }

  public static BasisCoursePresenter newPresenter(
      javax.a.a_2<CourseLibContract.Model> modelProvider,
      javax.a.a_2<CourseLibContract.View2> viewProvider) {
    // The model provider is queried before the view provider each time.
    return new BasisCoursePresenter(modelProvider.b(), viewProvider.b());
  }

  public static BasisCoursePresenterFactory create(
      javax.a.a_2<CourseLibContract.Model> modelProvider,
      javax.a.a_2<CourseLibContract.View2> viewProvider) {
    return new BasisCoursePresenterFactory(modelProvider, viewProvider);
  }
}
