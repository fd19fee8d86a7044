/*
 * Covers a course screen's view and RxJava model. The model loads a BaseBean-wrapped CourseDetail
 * by id, and it favorites or unfavorites by an int id, each of those returning a CommonResult.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface CourseCatalogContract {
    interface View2 extends me.garrevex.man.mvp.IView {


        void showCourseDetail(CourseDetail detail);

        /**
         * Separate success callbacks let the view tell the two favorite actions apart.
         */
        void onFavoriteSuccess();

        void onUnfavoriteSuccess();

        void showError(String errorMsg);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<CourseDetail>> getCourseDetail(int id);

        Observable<CommonResult> favoriteCourse(int id);

        Observable<CommonResult> unfavoriteCourse(int id);
    }
}
