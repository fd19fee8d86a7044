/*
 * Holds one OrderDetailContract view, set once in the constructor, and returns it;
 * providePresenter passes the OrderDetailModel it is given straight back as the contract's Model.
 */
package com.solbedor.shenluntiku.module.common.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderDetailModel;

public class ExamModule {
    private OrderDetailContract.View2 view;

    /**
     * 构建Module时,将View的实现类传进来
     */
    public ExamModule(OrderDetailContract.View2 view) {
        this.view = view;
    }

    OrderDetailContract.View2 getView() {
        return view;
    }

    OrderDetailContract.Model providePresenter(OrderDetailModel model) {
        return model;
    }
}
