package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;

/**
 * Builds CoursePresenter2 from CourseListContract providers. It keeps the providers, so a fresh
 * model and view lookup happens per presenter.
 */
public final class CoursePresenterFactory2 implements b_2<CoursePresenter2> {
  private final javax.a.a_2<CourseListContract.Model> modelProvider;

  private final javax.a.a_2<CourseListContract.View2> viewProvider;

  /**
   * b() just forwards to createPresenter.
   */
  @Override
  public CoursePresenter2 b() {
    return createPresenter();
  }

  public CoursePresenterFactory2(
      javax.a.a_2<CourseListContract.Model> modelProvider,
      javax.a.a_2<CourseListContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public CoursePresenter2 createPresenter() {
    return newPresenter(modelProvider, viewProvider);
  }

  public static CoursePresenter2 newPresenter(
      javax.a.a_2<CourseListContract.Model> modelProvider,
      javax.a.a_2<CourseListContract.View2> viewProvider) {
    // The model provider is read before the view provider on every call.
    return new CoursePresenter2(modelProvider.b(), viewProvider.b());
  }

  public static CoursePresenterFactory2 create(
      javax.a.a_2<CourseListContract.Model> modelProvider,
      javax.a.a_2<CourseListContract.View2> viewProvider) {
    return new CoursePresenterFactory2(modelProvider, viewProvider);
  }
}
