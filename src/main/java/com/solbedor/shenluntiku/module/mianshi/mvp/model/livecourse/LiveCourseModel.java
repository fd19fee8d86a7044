/*
 * Model for the live course list: it fetches one page of courses from ShenlunService via the
 * integration manager and returns the Observable of a PagingBean wrapping the course list.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.livecourse;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse.LiveCourseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.LiveCourse;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class LiveCourseModel extends BaseModel implements LiveCourseContract.Model {

    public LiveCourseModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }

    @Override
    public Observable<PagingBean<List<LiveCourse>>> fetchLiveCourses(String page) {
        // The page string goes straight to loadLiveCoursePage with no parsing or bounds check.
        return integrationManager.obtainService(ShenlunService.class).loadLiveCoursePage(page);
    }
}
