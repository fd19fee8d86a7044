package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;

import me.garrevex.man.integration.d;

import io.reactivex.Observable;

/**
 * Backs CourseCatalogContract. All three calls forward the id to ShenlunService unchanged.
 */
public class CourseDetailModel extends me.garrevex.man.d.a_2 implements CourseCatalogContract.Model {

    public CourseDetailModel(d manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<CourseDetail>> getCourseDetail(int id) {
        return a.a(ShenlunService.class).getNormalCourseDetail(id);
    }

    /**
     * favoriteCourse and unfavoriteCourse go to addUserCourse and quitCourse. Both return the
     * plain result type, not a BaseBean.
     */
    @Override
    public Observable<me.garrevex.man.integration.c.a_2> favoriteCourse(int id) {
        return a.a(ShenlunService.class).addUserCourse(id);
    }

    @Override
    public Observable<me.garrevex.man.integration.c.a_2> unfavoriteCourse(int id) {
        return a.a(ShenlunService.class).quitCourse(id);
    }
}
