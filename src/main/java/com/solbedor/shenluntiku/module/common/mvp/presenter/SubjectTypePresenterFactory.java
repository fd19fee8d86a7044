/*
 * Dagger Factory that builds SubjectTypePresenter from providers of the subject type model and its
 * View2 view.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubjectTypePresenterFactory implements Factory<SubjectTypePresenter> {
  private final Provider<SubjectTypeContract.Model> modelProvider;
  private final Provider<SubjectTypeContract.View2> viewProvider;

  public SubjectTypePresenterFactory(Provider<SubjectTypeContract.Model> modelProvider, Provider<SubjectTypeContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  /**
   * get delegates to newInstance, so each call returns a new presenter holding whatever the
   * providers return then.
   */
  @Override
  public SubjectTypePresenter get() {
    return newInstance(
        modelProvider, viewProvider);
  }

  public static SubjectTypePresenter newInstance(Provider<SubjectTypeContract.Model> modelProvider, Provider<SubjectTypeContract.View2> viewProvider) {
    return new SubjectTypePresenter(
        modelProvider.get(), viewProvider.get());
  }

  /**
   * Static factory that captures the providers; both are queried only when a presenter is built.
   */
  public static SubjectTypePresenterFactory create(Provider<SubjectTypeContract.Model> modelProvider, Provider<SubjectTypeContract.View2> viewProvider) {
    return new SubjectTypePresenterFactory(modelProvider, viewProvider);
  }
}
