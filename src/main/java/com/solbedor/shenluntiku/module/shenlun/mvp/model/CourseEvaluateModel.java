/*
 * Reads and submits course evaluations through ShenlunService, which it obtains from the inherited
 * integrationManager for each call, returning the service's Observable with no mapping or
 * scheduling.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CourseEvaluate;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

import io.reactivex.Observable;

public class CourseEvaluateModel extends BaseModel implements CourseEvaluateContract.Model {
    public CourseEvaluateModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<CourseEvaluate>> getCourseEvaluate(int courseId) {
        return integrationManager.obtainService(ShenlunService.class)
                .getCourseEvaluate(courseId);
    }

    @Override
    public Observable<CommonResult> submitCourseEvaluate(int ratingBar, String msssage) {
        return integrationManager.obtainService(ShenlunService.class)
                .submitCourseEvaluate(ratingBar, msssage);
    }
}
