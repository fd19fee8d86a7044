/*
 * Implements the course-lib model by forwarding the course id to the ShenlunService proxy obtained
 * from the integration manager held by the base model.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;

import io.reactivex.Observable;

import java.util.List;

public class CourseLibRepository extends me.garrevex.man.mvp.BaseModel implements CourseLibContract.CourseLibModel {

    public CourseLibRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<List<CourseLib>>> loadCourseLibs(int courseId) {
        // The id is passed to getCourseLibs as given, and the BaseBean list Observable is returned
        // without any scheduler or mapping.
        return integrationManager.obtainService(ShenlunService.class).getCourseLibs(courseId);
    }
}
