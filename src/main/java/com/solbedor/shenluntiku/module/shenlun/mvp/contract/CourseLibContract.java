/*
 * Ties a course library view to an RxJava model whose only call takes no arguments and emits a
 * BaseBean-wrapped TFPlanCourse. The view accepts CourseLib objects either singly or as a list.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.TFPlanCourse;

import io.reactivex.Observable;

import java.util.List;

public interface CourseLibContract {
    interface View2 extends me.garrevex.man.mvp.IView {

        void showError(String error);

        void showCourseLib(CourseLib courseLib);

        void showCourseLibList(List<CourseLib> list);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<TFPlanCourse>> getTFPlanCourse();
    }
}
