/*
 * Model for submitting an exam answer: one call becomes a ShenlunService request, and the
 * request's Observable is returned unchanged.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;

import io.reactivex.Observable;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BaseModel;

public class ExamModel extends BaseModel implements Contract.Model {

    public ExamModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }


    @Override
    public Observable<CommonResult> submitAnswer(long doId, long paperId, long questionId, long optionId,
                                                 long spendTime) {
        // The service is looked up through the integration manager on each call, and the five ids
        // go to addInterviewUserInfo in the same order. No checks are made, so zero or negative
        // values reach the service as given.
        return integrationManager.obtainService(ShenlunService.class).addInterviewUserInfo(doId, paperId, questionId, optionId, spendTime);
    }
}
