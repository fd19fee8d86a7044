package com.solbedor.shenluntiku.module.login.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ExamInfoPresenter;

public final class SKInfoFragmentInjector {
  /**
   * Fills presenter4, which the picker click handlers in SKInfoFragment call.
   */
  public static void injectPresenter(SKInfoFragment instance, ExamInfoPresenter presenter) {
    instance.presenter4 = presenter;
  }
}
