/*
 * Backs the AAT evaluation screen with two server calls: loading the evaluation for an AAT item,
 * and posting text content against an evaluation. Each method looks up ShenlunService through the
 * integration manager and returns its Observable unchanged.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATAnswerEvaluate;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

/**
 * Desc:AAT获取评价Model
 */
public class AatEvaluateModel extends BaseModel implements AnswerEvaluateContract.Model {

    public AatEvaluateModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<AATAnswerEvaluate>> loadEvaluate(int aatId) {
        return integrationManager.obtainService(ShenlunService.class).getAatEvaluate(aatId);
    }

    /**
     * Takes an evaluation id rather than the AAT id that loadEvaluate uses; the content string is
     * passed through as given.
     */
    @Override
    public Observable<CommonResult> submitAnswer(int evaluateId, String content) {
        return integrationManager.obtainService(ShenlunService.class).submitAatEvaluate(evaluateId, content);
    }
}
