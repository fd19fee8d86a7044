package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;

public final class SubjectAnalysisListFragmentInjector {

  /**
   * Sets readHelper, which marks tapped items as read.
   */
  public static void inject(SubjectAnalysisListFragment instance, ReadablePresenter readHelper) {
    instance.readHelper = readHelper;
  }
}
