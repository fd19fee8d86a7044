/*
 * Fetches the list of exam types for a given provision id through ExamDataApi, while most of the
 * other models here go through ShenlunService.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamTypeListContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ExamDataApi;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class ExamTypeModel extends BaseModel implements ExamTypeListContract.Model {

    public ExamTypeModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<BaseData<List<ExamType>>>> loadExamTypes(int provisionId) {
        return integrationManager.obtainService(ExamDataApi.class).getExamTypes(provisionId);
    }
}
