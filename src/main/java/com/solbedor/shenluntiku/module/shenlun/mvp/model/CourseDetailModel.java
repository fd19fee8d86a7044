/*
 * Serves the course catalog contract with three stateless ShenlunService calls, each keyed by one
 * int id. They fetch the CourseDetail, call addUserCourse and call quitCourse.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class CourseDetailModel extends me.garrevex.man.mvp.BaseModel implements CourseCatalogContract.Model {

    public CourseDetailModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<CourseDetail>> getCourseDetail(int id) {
        return integrationManager.obtainService(ShenlunService.class).getNormalCourseDetail(id);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> favoriteCourse(int id) {
        // addUserCourse carries out favoriting. This class keeps no record of favorite state, so
        // the caller must track it to choose between this method and unfavoriteCourse.
        return integrationManager.obtainService(ShenlunService.class).addUserCourse(id);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> unfavoriteCourse(int id) {
        // quitCourse is called with the same id form that favoriteCourse uses.
        return integrationManager.obtainService(ShenlunService.class).quitCourse(id);
    }
}
