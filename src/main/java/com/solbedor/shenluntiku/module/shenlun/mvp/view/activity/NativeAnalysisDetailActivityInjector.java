package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;

public final class NativeAnalysisDetailActivityInjector {
  /**
   * Overwrites favoritePresenter with presenter, with no null check.
   */
  public static void inject(NativeAnalysisDetailActivity activity, FavoritePresenter presenter) {
    activity.favoritePresenter = presenter;
  }
}
