/*
 * Assigns the given OrderDetailPresenter to the fragment's package-visible field, which the
 * optionBtn payment handler later uses.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.view.fragment.tiku;

import com.solbedor.shenluntiku.module.common.mvp.presenter.OrderDetailPresenter;

public final class TKMSContentFragmentInjector {
    public static void inject(TKMSContentFragment t, OrderDetailPresenter orderDetailPresenter) {

        t.orderDetailPresenter = orderDetailPresenter;
    }
}
