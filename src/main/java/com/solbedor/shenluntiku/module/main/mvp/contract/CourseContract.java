/*
 * Pairs a course model with its view. The model loads a course type's courses as a BaseBean list
 * and searches by type and name.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;

import io.reactivex.Observable;

import java.util.List;

public interface CourseContract {

    interface CourseModel extends me.garrevex.man.mvp.IModel {

        /**
         * CourseRepository passes this type to the service together with a fixed second argument
         * of 1.
         */
        Observable<BaseBean<List<Course>>> loadCourses(int type);

        /**
         * Search returns the raw CommonResult response type, not a BaseBean list like loadCourses.
         */
        Observable<me.garrevex.man.integration.result.CommonResult> searchCourses(int type, String name);

    }

    interface CourseView extends me.garrevex.man.mvp.IView {

        void displayCourses(List<Course> courses);

        void displayError(String errorType);

        void displayMessage(String msg);

        void dismissLoading();

    }

}
