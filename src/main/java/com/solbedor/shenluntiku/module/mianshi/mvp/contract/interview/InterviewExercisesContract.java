package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercises;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.d.c;
import me.garrevex.man.d.e;

public interface InterviewExercisesContract {
    interface Model extends c {
        Observable<PagingBean<List<InterviewExercises>>> fetchExercises(String categoryWay);

    }

    interface View2 extends e {
        void showMessage(String msg);

        /**
         * isRefresh comes first, as in InterviewBankContract, but LiveCourseContract orders the
         * same pair the other way.
         */
        void showExercises(boolean isRefresh, PagingBean<List<InterviewExercises>> result);

        void showToast(String message);
    }
}
