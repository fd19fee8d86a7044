/*
 * Defines the view and RxJava model for a course's chapters. The model loads a BaseBean-wrapped
 * CourseDetail by course id and payed value, while the view takes the chapters already grouped
 * into maps.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

public interface CourseChapterContract {
    interface View2 extends me.garrevex.man.mvp.IView {
        void showError(String errorMsg);

        /**
         * Both maps are keyed by String. chapters holds MultiItemEntity rows for a multi-type list
         * adapter, and monthDays holds lists of Integer days.
         */
        void showChapters(String name, HashMap<String, List<MultiItemEntity>> chapters, HashMap<String, List<Integer>> monthDays);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<CourseDetail>> getCourseChapters(int courseId, int payed);
    }
}
