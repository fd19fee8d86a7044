/*
 * Loads a paged course list for the course list contract. It chooses between two ShenlunService
 * calls depending on whether a search string was given.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import android.text.TextUtils;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

import java.util.List;

public class CourseListModel extends me.garrevex.man.mvp.BaseModel implements CourseListContract.Model {
    public CourseListModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<PagingBean<List<Course>>> getCourseList(String search) {
        // TextUtils.isEmpty treats null and zero-length strings as empty, and both go to
        // getEssayCorrectCourses. "math" goes to loadCoursePage("math"). A string of spaces is not
        // empty, so it is sent as a search.
        return TextUtils.isEmpty(search) ? integrationManager.obtainService(ShenlunService.class).getEssayCorrectCourses() :
                integrationManager.obtainService(ShenlunService.class).loadCoursePage(search);
    }
}
