/*
 * Gathers the payment calls for one order id: fetching payment parameters as a string, creating a
 * WeChat payment bean, and two further order calls to the service. Each method takes
 * ShenlunService from the integration manager and returns its Observable as it is.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.wxapi.model.WeChatPay;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class PayModel extends BaseModel implements PayContract.Model {

    public PayModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<String>> loadPayParams(int orderId, String userInfoType) {
        return integrationManager.obtainService(ShenlunService.class).payOrder(orderId, userInfoType);
    }

    @Override
    public Observable<BaseBean<WeChatPay>> createWeChatPay(int orderId, String userPayType) {
        return integrationManager.obtainService(ShenlunService.class).payOrderByWeChat(orderId, userPayType);
    }

    @Override
    public Observable<BaseBean<String>> loadPayInfo(int orderId) {
        return integrationManager.obtainService(ShenlunService.class).cancelOrder(orderId);
    }

    @Override
    public Observable<CommonResult> submitPay(int orderId) {
        return integrationManager.obtainService(ShenlunService.class).checkOrder(orderId);
    }
}
