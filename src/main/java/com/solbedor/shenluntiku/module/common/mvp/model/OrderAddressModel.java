/*
 * Saves the delivery and contact details of an order in one call, and returns the server's
 * OrderAddress wrapped in BaseBean.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderAddress;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

/**
 * Desc:OrderAddressModel
 */
public class OrderAddressModel extends BaseModel implements OrderAddressContract.Model {

    public OrderAddressModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<OrderAddress>> saveAddress(int orderId, int addressId, String associatedEmail, String receiverName,
                                                          String phone, String receiverAddress) {
        return integrationManager.obtainService(ShenlunService.class).updateOrderAddress(orderId, addressId, associatedEmail, receiverName, phone, receiverAddress);
    }
}
