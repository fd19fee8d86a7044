package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import a.a.b_2;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;

/**
 * Builds AssessmentPresenter from AssessmentContract providers. It keeps the providers and asks
 * them again for each new presenter.
 */
public final class AssessmentPresenterFactory implements b_2<AssessmentPresenter> {
  private final javax.a.a_2<AssessmentContract.Model> modelProvider;

  private final javax.a.a_2<AssessmentContract.View2> viewProvider;

  /**
   * b() is a direct pass-through to createPresenter.
   */
  @Override
  public AssessmentPresenter b() {
    return createPresenter();
  }

  public AssessmentPresenterFactory(
      javax.a.a_2<AssessmentContract.Model> modelProvider,
      javax.a.a_2<AssessmentContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public AssessmentPresenter createPresenter() {
    return newPresenter(modelProvider, viewProvider);
  }

  public static AssessmentPresenter newPresenter(
      javax.a.a_2<AssessmentContract.Model> modelProvider,
      javax.a.a_2<AssessmentContract.View2> viewProvider) {
    // The model provider is read before the view provider on every call.
    return new AssessmentPresenter(modelProvider.b(), viewProvider.b());
  }

  public static AssessmentPresenterFactory create(
      javax.a.a_2<AssessmentContract.Model> modelProvider,
      javax.a.a_2<AssessmentContract.View2> viewProvider) {
    return new AssessmentPresenterFactory(modelProvider, viewProvider);
  }
}
