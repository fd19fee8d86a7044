package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenter;

public final class SKInfoFragmentInjector {
  /**
   * Fills examInfoPresenter, which the picker click handlers in SKInfoFragment call.
   */
  public static void injectPresenter(SKInfoFragment instance, ExamInfoPresenter presenter) {
    instance.examInfoPresenter = presenter;
  }
}
