/*
 * Sends the user's collected profile choices to the server by forwarding them to
 * ShenlunService.addUserInfo through the shared IntegrationManager, and returns that call's
 * Observable as is.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.login.mvp.contract.CollectInfoContract;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class CollectInfoModel extends BaseModel implements CollectInfoContract.Model {


    public CollectInfoModel(IntegrationManager manager) {
        super(manager);
    }


    @Override
    public Observable<CommonResult> submitCollect(int identityInfoId, long positionId, long provinceId, long cityId, long areaId, int examId, int subjectId, int subjectTypeId) {
        return integrationManager.obtainRetrofitService(ShenlunService.class).addUserInfo(identityInfoId, positionId, provinceId, cityId, areaId, examId, subjectId, subjectTypeId);
    }
}
