/*
 * Implements the share contract on top of ShenlunService's favourite requests. Both methods obtain
 * the service from the integration manager and return a CommonResult Observable, passing answerId
 * and answerContent unchanged.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.ShareContract;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class RecordModel extends BaseModel implements ShareContract.Model {


    public RecordModel(IntegrationManager manager) {
        super(manager);
    }


    /**
     * checkShare issues addFavourite for the answer.
     */
    @Override
    public Observable<CommonResult> checkShare(int answerId,String answerContent) {
        return integrationManager.obtainService(ShenlunService.class)
                .addFavourite(answerId,answerContent);
    }

    /**
     * submitShare issues removeFavourite with the same arguments.
     */
    @Override
    public Observable<CommonResult> submitShare(int answerId,String answerContent) {
        return integrationManager.obtainService(ShenlunService.class)
                .removeFavourite(answerId,answerContent);
    }
}
