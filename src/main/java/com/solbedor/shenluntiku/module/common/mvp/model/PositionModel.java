/*
 * Loads the positions listed under one exam type id through ExamDataApi's getOccupations endpoint.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PositionInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ExamDataApi;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class PositionModel extends BaseModel implements PositionContract.Model {

    public PositionModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<BaseData<List<PositionInfo>>>> loadPositions(int examTypeId) {
        return integrationManager.obtainService(ExamDataApi.class).getOccupations(examTypeId);
    }
}
