/*
 * Implements the course model over the ShenlunService proxy from the integration manager held by
 * the base model. Its calls match CourseListRepository's except for one constant.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;

import io.reactivex.Observable;

import java.util.List;

public class CourseRepository extends me.garrevex.man.mvp.BaseModel implements CourseContract.CourseModel {

    public CourseRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<List<Course>>> loadCourses(int type) {
        // The second argument is fixed at 1. CourseListRepository sends 0 to this same call, so
        // changing either constant changes which results each model loads.
        return integrationManager.obtainService(ShenlunService.class).getUserCourses(type, 1);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> searchCourses(int type, String name) {
        // Shares the shrinkCourses call with CourseListRepository, and the raw CommonResult is
        // returned without any mapping.
        return integrationManager.obtainService(ShenlunService.class).shrinkCourses(type, name);
    }
}
