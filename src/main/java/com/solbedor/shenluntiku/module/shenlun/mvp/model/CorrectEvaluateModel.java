/*
 * Data source for reading and posting an evaluation of a correction. Both methods obtain
 * ShenlunService from the inherited integrationManager and pass the service's Observable straight
 * back, with no mapping, retry or scheduling added.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectEvaluate;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

import io.reactivex.Observable;

public class CorrectEvaluateModel extends BaseModel implements CorrectEvaluateContract.Model {
    public CorrectEvaluateModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<CorrectEvaluate>> getCorrectEvaluate(int id) {
        return integrationManager.obtainService(ShenlunService.class)
                .getCorrectEvaluate(id);
    }

    @Override
    public Observable<CommonResult> submitCorrectEvaluate(int id, String message) {

        return integrationManager.obtainService(ShenlunService.class)
                .submitEssayEvaluate(id, message);
    }
}
