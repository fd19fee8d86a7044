/*
 * Builds NoticePresenter objects for Dagger's Factory interface. The constructor only stores the
 * two providers. Each get() calls newPresenter, which reads both providers and constructs a new
 * presenter.
 */
package com.solbedor.shenluntiku.module.common.mvp.presenter;

import com.solbedor.shenluntiku.module.common.mvp.contract.NoticeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticePresenterFactory implements Factory<NoticePresenter> {
  /**
   * Supplies the NoticeContract.Model, which is the presenter's first constructor argument despite
   * the field name.
   */
  private final Provider<NoticeContract.Model> viewProvider;

  /**
   * Supplies the NoticeContract.View2, which is the second constructor argument.
   */
  private final Provider<NoticeContract.View2> modelProvider;

  public NoticePresenterFactory(Provider<NoticeContract.Model> viewProvider, Provider<NoticeContract.View2> modelProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public NoticePresenter get() {
    return newPresenter(viewProvider, modelProvider);
  }

  public static NoticePresenter newPresenter(Provider<NoticeContract.Model> viewProvider, Provider<NoticeContract.View2> modelProvider) {
    return new NoticePresenter(viewProvider.get(), modelProvider.get());
  }

  public static NoticePresenterFactory create(Provider<NoticeContract.Model> viewProvider, Provider<NoticeContract.View2> modelProvider) {
    return new NoticePresenterFactory(viewProvider, modelProvider);
  }
}
