/*
 * Implements the course-base model by handing the caller's URL to the ShenlunService proxy from
 * the integration manager held by the base model.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseBase;

import io.reactivex.Observable;

import java.util.List;

public class CourseBaseRepository extends me.garrevex.man.mvp.BaseModel implements CourseBaseContract.CourseBaseModel {

    public CourseBaseRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PagingBean<List<CourseBase>>> loadCourseBases(String url) {
        // The URL goes to loadCourseBasePage as given, and the paged Observable is returned
        // without any scheduler or mapping.
        return integrationManager.obtainService(ShenlunService.class).loadCourseBasePage(url);
    }
}
