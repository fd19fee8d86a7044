/*
 * Writes a supplied OrderDetailPresenter into the fragment's package-visible orderPresenter field,
 * which the option button's click handler uses.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;

public final class ExercisesSubjectResultFragmentInjector {
  public static void inject(ExercisesSubjectResultFragment target,
      OrderDetailPresenter orderPresenter) {
    target.orderPresenter = orderPresenter;
  }
}
