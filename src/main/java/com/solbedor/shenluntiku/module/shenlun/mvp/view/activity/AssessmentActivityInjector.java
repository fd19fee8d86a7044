/*
 * Hands the activity the FavoritePresenter it keeps in dataPresenter, replacing any earlier value.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.activity;

import com.solbedor.shenluntiku.module.common.mvp.presenter.FavoritePresenter;

public final class AssessmentActivityInjector {
  public static void inject(AssessmentActivity activity, FavoritePresenter presenter) {
    activity.dataPresenter = presenter;
  }
}
