package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import io.reactivex.Observable;
import me.garrevex.man.integration.c.a_2;

public interface CourseEnrollContract {
    interface View2 extends me.garrevex.man.d.e {

        void showEnrollResult(String errorMsg);
    }

    interface Model extends me.garrevex.man.d.c {
        /**
         * Both courseId and club are Strings, unlike the int course ids elsewhere.
         */
        Observable<a_2> enrollCourse(String courseId, String club);
    }
}
