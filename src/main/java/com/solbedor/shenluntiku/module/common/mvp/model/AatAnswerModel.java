/*
 * Sends a user's answer for one AAT item to the server as the model side of the answer contract.
 * The presenter calls submitAnswer with the AAT id and answer, and gets back the Observable of
 * CommonResult that ShenlunService returns.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswer;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

/**
 * Desc:AAT答案Model
 */
public class AatAnswerModel extends BaseModel implements AnswerContract.Model {

    /**
     * Hands the manager to BaseModel, so that submitAnswer can look up services through the
     * inherited integrationManager field.
     */
    public AatAnswerModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<CommonResult> submitAnswer(int aatId, AATAnswer answer) {
        return integrationManager.obtainService(ShenlunService.class).submitAatAnswer(aatId, answer);
    }
}
