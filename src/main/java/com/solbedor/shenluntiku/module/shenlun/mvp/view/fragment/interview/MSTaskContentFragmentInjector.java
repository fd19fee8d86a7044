/*
 * Sets the given OrderDetailPresenter as the orderPresenter of an MSTaskContentFragment and
 * changes nothing else.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview;

import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;

public final class MSTaskContentFragmentInjector {
  public static void setPresenter(MSTaskContentFragment obj, OrderDetailPresenter presenter) {
    obj.orderPresenter = presenter;
  }
}
