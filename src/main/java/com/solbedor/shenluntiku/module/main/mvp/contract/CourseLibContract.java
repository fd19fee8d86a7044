/*
 * Pairs a model that loads the course libs for one course id, wrapped in a BaseBean, with a view
 * that shows the list or a message.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseLib;

import io.reactivex.Observable;

import java.util.List;

public interface CourseLibContract {

    interface CourseLibModel extends me.garrevex.man.mvp.IModel {

        Observable<BaseBean<List<CourseLib>>> loadCourseLibs(int courseId);

    }

    interface CourseLibView extends me.garrevex.man.mvp.IView {

        void displayCourseLibs(List<CourseLib> libs);

        void displayMessage(String msg);

    }

}
