/*
 * Implements the course library contract with one parameterless call that fetches TFPlanCourse
 * data from getTfPlanCourse on ShenlunService.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.TFPlanCourse;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class TFPlanModel extends me.garrevex.man.mvp.BaseModel implements CourseLibContract.Model {
    public TFPlanModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<TFPlanCourse>> getTFPlanCourse() {
        // Nothing is cached here, so each call goes back to the service for a new Observable.
        return integrationManager.obtainService(ShenlunService.class).getTfPlanCourse();
    }
}
