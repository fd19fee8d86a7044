package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;

import io.reactivex.Observable;

import java.util.List;

/**
 * Passes straight through to ShenlunService; nothing here adds caching, threading or mapping.
 */
public class CourseBaseRepository extends me.garrevex.man.d.a_2 implements CourseBaseContract.CourseBaseModel {

    public CourseBaseRepository(me.garrevex.man.integration.d repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PagingBean<List<CourseBase>>> loadCourseBases(String url) {
        // loadCourseBases maps onto the service's loadCourseBasePage, and the url passes through
        // untouched.
        return a.a(ShenlunService.class).loadCourseBasePage(url);
    }
}
