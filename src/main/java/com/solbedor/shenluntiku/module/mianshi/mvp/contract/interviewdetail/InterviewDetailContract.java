/*
 * Declares a model that fetches one exercise detail by id and type as a BaseBean, and a view that
 * shows that detail or messages.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface InterviewDetailContract {
    interface Model extends IModel {
        /**
         * Same return type as InterviewExercisesDetailContract.fetchExercisesDetail, with the
         * parameters named id and type.
         */
        Observable<BaseBean<InterviewExercisesDetail>> fetchExercisesDetail(int id, int type);

    }

    interface View2 extends IView {
        void showExercisesDetail(InterviewExercisesDetail exercisesDetail);

        void showMessage(String msg);

        void showMessage1(String message);
    }
}
