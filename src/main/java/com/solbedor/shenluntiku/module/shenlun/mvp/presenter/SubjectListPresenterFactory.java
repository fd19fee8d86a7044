/*
 * Dagger Factory producing SubjectListPresenter from EmptyStubContract model and View2 providers.
 * get forwards to createPresenter, which passes the stored providers to the static newPresenter.
 * create is the static way to obtain the factory. Each requested presenter is a new object
 * assembled from what the providers return at that moment.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.presenter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;

public final class SubjectListPresenterFactory implements Factory<SubjectListPresenter> {
  private final Provider<EmptyStubContract.Model> modelProvider;

  private final Provider<EmptyStubContract.View2> viewProvider;

  @Override
  public SubjectListPresenter get() {
    // Same path as createPresenter; neither method caches a presenter.
    return createPresenter();
  }

  public SubjectListPresenterFactory(
      Provider<EmptyStubContract.Model> modelProvider,
      Provider<EmptyStubContract.View2> viewProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
  }

  public SubjectListPresenter createPresenter() {
    // Uses the providers captured by the constructor, so every presenter from this factory shares
    // the same two sources.
    return newPresenter(modelProvider, viewProvider);
  }

  public static SubjectListPresenter newPresenter(
      Provider<EmptyStubContract.Model> modelProvider,
      Provider<EmptyStubContract.View2> viewProvider) {
    // Every call queries both providers through get(), model first, then view. Two presenters share
    // a model or view only if the providers return the same one.
    return new SubjectListPresenter(modelProvider.get(), viewProvider.get());
  }

  /**
   * Wraps the providers only; no presenter is made until get or createPresenter is called.
   */
  public static SubjectListPresenterFactory create(
      Provider<EmptyStubContract.Model> modelProvider,
      Provider<EmptyStubContract.View2> viewProvider) {
    return new SubjectListPresenterFactory(modelProvider, viewProvider);
  }
}
