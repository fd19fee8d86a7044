package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CourseEvaluate;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface CourseEvaluateContract {
    interface View2 extends me.garrevex.man.mvp.IView {
        void showSubmitSuccess();

        void showCourseEvaluate(CourseEvaluate evaluate);

        void showError(String errorMsg);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        /**
         * Both calls are keyed by the same courseId. The submit result is a CommonResult rather than a
         * wrapped CourseEvaluate.
         */
        Observable<BaseBean<CourseEvaluate>> getCourseEvaluate(int courseId);
        Observable<CommonResult> submitCourseEvaluate(int courseId, String content);
    }
}
