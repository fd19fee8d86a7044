/*
 * Pairs a course list model with its view. The model loads one type's courses as a BaseBean list,
 * or searches by type and name and returns a raw CommonResult.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;

import io.reactivex.Observable;

import java.util.List;

public interface CourseListContract {

    interface CourseListModel extends me.garrevex.man.mvp.IModel {

        Observable<BaseBean<List<Course>>> loadCourseList(int type);

        Observable<me.garrevex.man.integration.result.CommonResult> searchCourseList(int type, String name);

    }

    interface CourseListView extends me.garrevex.man.mvp.IView {

        void displayCourseList(List<Course> courses);

        void displayMessage(String msg);

        void displayEmpty();

        void dismissLoading();

    }

}
