package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;

/**
 * Builds FeedbackPresenter from CourseEnrollContract providers. The providers are kept and queried
 * for each presenter it creates.
 */
public final class FeedbackPresenterFactory implements b_2<FeedbackPresenter> {
  private final javax.a.a_2<CourseEnrollContract.Model> modelProvider;

  private final javax.a.a_2<CourseEnrollContract.View2> viewProvider;

  /**
   * b() delegates straight to createPresenter.
   */
  @Override
  public FeedbackPresenter b() {
    return createPresenter();
  }

  public FeedbackPresenterFactory(
      javax.a.a_2<CourseEnrollContract.Model> modelProvider,
      javax.a.a_2<CourseEnrollContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public FeedbackPresenter createPresenter() {
    return newPresenter(modelProvider, viewProvider);
  }

  public static FeedbackPresenter newPresenter(
      javax.a.a_2<CourseEnrollContract.Model> modelProvider,
      javax.a.a_2<CourseEnrollContract.View2> viewProvider) {
    // Both providers are read on every call, model before view.
    return new FeedbackPresenter(modelProvider.b(), viewProvider.b());
  }

  public static FeedbackPresenterFactory create(
      javax.a.a_2<CourseEnrollContract.Model> modelProvider,
      javax.a.a_2<CourseEnrollContract.View2> viewProvider) {
    return new FeedbackPresenterFactory(modelProvider, viewProvider);
  }
}
