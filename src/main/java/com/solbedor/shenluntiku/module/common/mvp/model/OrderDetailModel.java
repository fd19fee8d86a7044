/*
 * Serves the order detail contract by calling ShenlunService.createOrder with the memo string and
 * returning its Observable of a BaseBean-wrapped OrderDetail.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.OrderDetailContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.OrderDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class OrderDetailModel extends BaseModel implements OrderDetailContract.Model {


    public OrderDetailModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * Although named as a load, this issues the service's createOrder request; the memo is passed
     * through unchanged.
     */
    @Override
    public Observable<BaseBean<OrderDetail>> loadOrderDetail(String memo) {
        return integrationManager.obtainService(ShenlunService.class)
                .createOrder(memo);
    }
}
