/*
 * Serves the order status screen with two reads keyed by order id: the order's details and its
 * status. Both go through ShenlunService from the integration manager and come back as Observables
 * of BaseBean.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderStatusContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderStatus;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class OrderModel extends BaseModel implements OrderStatusContract.Model {

    public OrderModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<OrderDetail>> loadDetail(int id) {
        return integrationManager.obtainService(ShenlunService.class).getOrderDetail(id);
    }

    @Override
    public Observable<BaseBean<OrderStatus>> loadOrderStatus(int orderId) {
        return integrationManager.obtainService(ShenlunService.class).updateOrderStatus(orderId);
    }
}
