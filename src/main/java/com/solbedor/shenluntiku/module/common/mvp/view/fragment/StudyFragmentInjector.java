package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;

public final class StudyFragmentInjector {

  /**
   * Sets readHelper, which marks played or opened items as read.
   */
  public static void injectAReadablePresent(StudyFragment instance, ReadablePresenter readHelper) {
    instance.readHelper = readHelper;
  }
}
