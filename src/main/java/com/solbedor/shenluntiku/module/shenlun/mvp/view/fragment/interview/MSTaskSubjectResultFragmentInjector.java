/*
 * Sets the given OrderDetailPresenter as orderPresenter on an MSTaskSubjectResultFragment; nothing
 * else is changed.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.view.fragment.interview;

import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;

public final class MSTaskSubjectResultFragmentInjector {
  public static void setPresenter(MSTaskSubjectResultFragment obj, OrderDetailPresenter presenter) {
    obj.orderPresenter = presenter;
  }
}
