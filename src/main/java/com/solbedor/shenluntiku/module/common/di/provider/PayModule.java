/*
 * Stores the PayContract.View2 read by PayViewFactory and returns a PayModel unchanged as
 * PayContract.Model for PayModelFactory.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;
import com.solbedor.shenluntiku.module.common.mvp.model.PayModel;

public class PayModule {

    private PayContract.View2 view;

    public PayModule(PayContract.View2 view) {
        this.view = view;
    }

    PayContract.View2 getView() {
        return view;
    }

    /**
     * A null argument is returned as null.
     */
    PayContract.Model provideModel(PayModel model) {
        return model;
    }
}
