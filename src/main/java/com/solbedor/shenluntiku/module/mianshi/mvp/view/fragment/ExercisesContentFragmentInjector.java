/*
 * Copies a supplied OrderDetailPresenter into the package-visible orderPresenter field of an
 * ExercisesContentFragment.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment;

import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;

public final class ExercisesContentFragmentInjector {
  public static void inject(ExercisesContentFragment target, OrderDetailPresenter orderPresenter) {
    target.orderPresenter = orderPresenter;
  }
}
