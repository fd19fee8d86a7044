/*
 * Gives a course detail screen a view that shows a CourseDetail, two favorite callbacks and an
 * error. Its RxJava model loads the detail and favorites or unfavorites it, all by int id.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface CourseDetailContract {
    interface View2 extends me.garrevex.man.mvp.IView {

        void showCourseDetail(CourseDetail detail);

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
