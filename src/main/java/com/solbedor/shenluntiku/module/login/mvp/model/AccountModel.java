/*
 * Forwards the login contract's two network calls to the ShenlunService that the shared
 * IntegrationManager supplies. Each method returns the service's Observable unchanged, so the
 * caller chooses threads and when to subscribe.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.LoginInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.login.mvp.contract.LoginContract;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class AccountModel extends BaseModel implements LoginContract.Model {
    public AccountModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * Passes all four arguments through in the same order, with no checking or transformation
     * here.
     */
    @Override
    public Observable<BaseBean<LoginInfo>> login(String phone, String verCode, String deviceId, String deviceType) {
        return integrationManager.obtainRetrofitService(ShenlunService.class).login(phone, verCode, deviceId, deviceType);
    }

    /**
     * Only the phone number goes out, through the service's requestVoiceCode call.
     */
    @Override
    public Observable<CommonResult> checkPhone(String phone) {
        return integrationManager.obtainRetrofitService(ShenlunService.class).requestVoiceCode(phone);
    }
}
