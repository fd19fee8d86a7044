/*
 * Keeps the view given at construction, which OrderStatusViewFactory reads, and passes an
 * OrderModel through as OrderStatusContract.Model for OrderStatusModelFactory.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;
import com.solbedor.shenluntiku.module.common.mvp.model.OrderModel;

public class OrderStatusModule {

    private OrderStatusContract.View2 view;

    public OrderStatusModule(OrderStatusContract.View2 view) {
        this.view = view;
    }

    OrderStatusContract.View2 getView() {
        return view;
    }

    /**
     * A null argument comes back as null, for the factory's check to reject.
     */
    OrderStatusContract.Model provideModel(OrderModel model) {
        return model;
    }
}
