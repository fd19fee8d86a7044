/*
 * Implements the score contract by reporting video progress: submitScore passes eid, qid and time
 * to ShenlunService.updateVideoProgress and returns its CommonResult Observable.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class ScoreModel extends BaseModel implements ScoreContract.Model {


    public ScoreModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * time is a float forwarded as is; no rounding or conversion is done here.
     */
    @Override
    public Observable<CommonResult> submitScore(int eid,int qid,float time) {
        return integrationManager.obtainService(ShenlunService.class)
                .updateVideoProgress(eid,qid,time);
    }
}
