/*
 * Loads the list of study types from ShenlunService with no arguments, and returns the Observable
 * of a list wrapped in BaseBean.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.StudyType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class StudyTypeModel extends BaseModel implements StudyTypeContract.Model {

    public StudyTypeModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<List<StudyType>>> loadStudyTypes() {
        return integrationManager.obtainService(ShenlunService.class).getStudyTypes();
    }

}
