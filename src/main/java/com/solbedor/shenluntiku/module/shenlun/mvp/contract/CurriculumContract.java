/*
 * Connects a curriculum view to an RxJava model that loads a BaseBean-wrapped CourseDetail by id
 * and payed value. The view receives Curriculum lists paired either with a name or with end day
 * and time strings.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.Curriculum;

import io.reactivex.Observable;

import java.util.List;

public interface CurriculumContract {
    interface View2 extends me.garrevex.man.mvp.IView {


        /**
         * Three error callbacks keep load, save and general failures apart.
         */
        void showLoadError(String message);

        void showError(String message);

        void showCurriculumOf(List<Curriculum> curriculums, String name);

        void showSaveError(String message);

        void showCourseInfo(String endDate, String endTime);

        void showCurriculum(String endDay, String endTime, List<Curriculum> curriculums);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<CourseDetail>> getCourseDetail(int id, int payed);
    }
}
