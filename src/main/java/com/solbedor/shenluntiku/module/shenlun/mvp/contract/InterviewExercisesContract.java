/*
 * Loads an interview exercise detail. The RxJava model takes an id and a type and emits a
 * BaseBean-wrapped InterviewExercisesDetail, which the view either shows or replaces with an error
 * message.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;

import io.reactivex.Observable;

public interface InterviewExercisesContract {

    interface View2 extends me.garrevex.man.mvp.IView {

        void showInterviewExercisesDetail(InterviewExercisesDetail exercisesDetail);

        void showError(String msg);

    }

    interface Model extends me.garrevex.man.mvp.IModel {

        Observable<BaseBean<InterviewExercisesDetail>> getInterviewExercisesDetail(int id,int type);

    }

}
