/*
 * Describes a paged course search. The RxJava model takes a keyword and emits a PagingBean of
 * Course lists, which the view shows together with a refresh flag.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Course;

import io.reactivex.Observable;

import java.util.List;

public interface CourseListContract {
    interface View2 extends me.garrevex.man.mvp.IView {
        void showCourseList(boolean refresh, PagingBean<List<Course>> page);

        /**
         * Keeps a load failure separate from a general error.
         */
        void showLoadError(String errorMsg);

        void showError(String errorMsg);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<PagingBean<List<Course>>> getCourseList(String keyword);
    }
}
