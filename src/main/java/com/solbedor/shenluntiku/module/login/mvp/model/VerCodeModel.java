/*
 * Requests a verification code by forwarding the phone number and the typed code to
 * ShenlunService.requestSmsCode through the shared IntegrationManager.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.VerCode;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class VerCodeModel extends BaseModel implements VerCodeContract.Model {
    public VerCodeModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<VerCode>> fetchVerCode(String phone, String vercode) {
        return integrationManager.obtainRetrofitService(ShenlunService.class).requestSmsCode(phone, vercode);
    }
}
