/*
 * Keeps one OrderAddressContract view from its constructor and returns it; providePresenter
 * returns the OrderAddressModel it gets as OrderAddressContract.Model.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderAddressModel;

public class SettingsModule {
    private OrderAddressContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public SettingsModule(OrderAddressContract.View2 view) {
        this.view = view;
    }

    /**
     * Public, unlike providePresenter, which is reachable only inside this package.
     */
    public OrderAddressContract.View2 getView() {
        return view;
    }

    OrderAddressContract.Model providePresenter(OrderAddressModel model) {
        return model;
    }
}
