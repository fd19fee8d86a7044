package com.solbedor.shenluntiku.module.shenlun.component;

import com.solbedor.shenluntiku.module.shenlun.mvp.view.activity.NativeAnalysisDetailActivity;

/**
 * Implemented by NativeAnalysisDetailActivityComponent, whose inject gives the activity both an
 * AnalysisPresenter and a FavoritePresenter.
 */
public interface NativeAnalysisDetailActivityInjector {
  void inject(NativeAnalysisDetailActivity activity);
}
