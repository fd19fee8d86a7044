package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.course.CourseDetail;

import io.reactivex.Observable;
import me.garrevex.man.integration.c.a_2;

public interface CourseDetailContract {
    interface View2 extends me.garrevex.man.d.e {

        void showCourseDetail(CourseDetail detail);

        /**
         * Favorite and unfavorite each have their own success callback, matching the two model
         * calls. Neither callback carries the course id.
         */
        void onFavoriteSuccess();

        void onUnfavoriteSuccess();

        void showError(String errorMsg);
    }

    interface Model extends me.garrevex.man.d.c {
        Observable<BaseBean<CourseDetail>> getCourseDetail(int id);

        Observable<a_2> favoriteCourse(int id);

        Observable<a_2> unfavoriteCourse(int id);
    }
}
