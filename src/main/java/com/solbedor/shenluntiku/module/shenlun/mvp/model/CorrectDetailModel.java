/*
 * Supplies the correction-detail screen's data layer. One method fetches a paper's correction
 * detail and the other posts a score. Each asks the inherited integrationManager for
 * ShenlunService and returns that service's Observable unchanged. No caching, threading or result
 * mapping happens here, so callers subscribe and choose schedulers themselves.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CorrectDetail;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

import io.reactivex.Observable;

public class CorrectDetailModel extends BaseModel implements CorrectDetailContract.Model {
    public CorrectDetailModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<CorrectDetail>> getCorrectDetail(int examType, int paperId) {
        return integrationManager.obtainService(ShenlunService.class)
                .getCorrectDetail(examType, paperId);
    }

    @Override
    public Observable<CommonResult> submitCorrect(int score, String scoreText, String correctId) {
        return integrationManager.obtainService(ShenlunService.class)
                .submitEssayAnswers(score, scoreText, correctId);
    }
}
