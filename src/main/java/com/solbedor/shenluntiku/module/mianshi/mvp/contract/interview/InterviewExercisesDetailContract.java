/*
 * Declares the model call that fetches one exercise detail by subject id and subject type, wrapped
 * in a BaseBean, and the view that displays it or shows messages.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface InterviewExercisesDetailContract {
    interface Model extends IModel {
        Observable<BaseBean<InterviewExercisesDetail>> fetchExercisesDetail(int subjectId, int subjectType);

    }

    interface View2 extends IView {
        void showMessage(String message);

        void showExercisesDetail(InterviewExercisesDetail exercisesDetail);

        /**
         * Here id is a String and type an int, while fetchExercisesDetail takes both ids as ints.
         */
        void submitExercise(String id, String content, int type);

        void showTip(String message);
    }
}
