/*
 * Implements the course list model over the ShenlunService proxy from the integration manager held
 * by the base model. The load call and the search call go to two different service methods.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;

import io.reactivex.Observable;

import java.util.List;

public class CourseListRepository extends me.garrevex.man.mvp.BaseModel implements CourseListContract.CourseListModel {

    public CourseListRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<List<Course>>> loadCourseList(int type) {
        // The second argument is fixed at 0 here, while CourseRepository passes 1 to the same
        // getUserCourses call, so the two models load with different values for the same type.
        return integrationManager.obtainService(ShenlunService.class).getUserCourses(type, 0);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> searchCourseList(int type, String name) {
        // Search uses the same shrinkCourses call as CourseRepository and returns its raw
        // CommonResult unchanged.
        return integrationManager.obtainService(ShenlunService.class).shrinkCourses(type, name);
    }
}
