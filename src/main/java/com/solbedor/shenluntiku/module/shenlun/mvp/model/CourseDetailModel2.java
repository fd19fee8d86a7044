/*
 * Backs the course detail contract with three ShenlunService calls keyed by a course id: loading
 * details, adding the course to the user's courses, and quitting it. Each method obtains the
 * service from the inherited integrationManager and returns its Observable directly, leaving
 * threading and errors to the caller.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

import io.reactivex.Observable;

public class CourseDetailModel2 extends BaseModel implements CourseDetailContract.Model {
    public CourseDetailModel2(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<CourseDetail>> getCourseDetail(int id) {
        // Uses the one-argument getNormalCourseDetail, not the two-argument getCourseDetail that
        // CourseInfoDetailModel calls.
        return integrationManager.obtainService(ShenlunService.class).getNormalCourseDetail(id);
    }

    @Override
    public Observable<CommonResult> favoriteCourse(int id) {
        // Favoriting maps to addUserCourse and unfavoriteCourse below maps to quitCourse, each
        // passing the id as given.
        return integrationManager.obtainService(ShenlunService.class).addUserCourse(id);
    }

    @Override
    public Observable<CommonResult> unfavoriteCourse(int id) {
        return integrationManager.obtainService(ShenlunService.class).quitCourse(id);
    }
}
