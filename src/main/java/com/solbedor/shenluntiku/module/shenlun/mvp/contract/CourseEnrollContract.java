/*
 * Enrolls in a course. The RxJava model sends a String course id and club and emits a
 * CommonResult, and the view has a single message callback.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface CourseEnrollContract {
    interface View2 extends me.garrevex.man.mvp.IView {

        void showEnrollResult(String errorMsg);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<CommonResult> enrollCourse(String courseId, String club);
    }
}
