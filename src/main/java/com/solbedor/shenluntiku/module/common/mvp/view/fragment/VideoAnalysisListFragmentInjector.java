package com.solbedor.shenluntiku.module.common.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.ReadablePresenter;

public final class VideoAnalysisListFragmentInjector {

  /**
   * Sets readPresenter, which marks tapped items as read.
   */
  public static void inject(VideoAnalysisListFragment instance, ReadablePresenter readPresenter) {
    instance.readPresenter = readPresenter;
  }
}
