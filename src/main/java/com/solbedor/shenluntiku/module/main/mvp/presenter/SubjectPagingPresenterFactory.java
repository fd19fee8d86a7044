/*
 * Builds SubjectPagingPresenter instances for Dagger from a model provider and a view provider.
 * get delegates to the static provideInstance, and create is the static way to obtain the factory
 * itself.
 */
package com.solbedor.shenluntiku.module.main.mvp.presenter;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectContract;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubjectPagingPresenterFactory implements Factory<SubjectPagingPresenter> {
  private final Provider<SubjectContract.SubjectModel> modelProvider;
  private final Provider<SubjectContract.SubjectView> viewProvider;

  public SubjectPagingPresenterFactory(Provider<SubjectContract.SubjectModel> modelProvider,
      Provider<SubjectContract.SubjectView> viewProvider) {
      this.modelProvider = modelProvider;
      this.viewProvider = viewProvider;
  }

  @Override
  public SubjectPagingPresenter get() {
    return provideInstance(modelProvider, viewProvider);
  }

  public static SubjectPagingPresenter provideInstance(
      Provider<SubjectContract.SubjectModel> modelProvider,
      Provider<SubjectContract.SubjectView> viewProvider) {
    // Each call asks both providers again and constructs a new presenter; this factory never
    // reuses a presenter.
    return new SubjectPagingPresenter(modelProvider.get(), viewProvider.get());
  }

  public static SubjectPagingPresenterFactory create(
      Provider<SubjectContract.SubjectModel> modelProvider,
      Provider<SubjectContract.SubjectView> viewProvider) {
    return new SubjectPagingPresenterFactory(modelProvider, viewProvider);
  }
}
