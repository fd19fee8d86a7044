/*
 * Declares the model call that fetches paged interview exercises for a categoryWay string, and the
 * view callbacks that receive those pages or show messages, toasts and tips.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercises;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface InterviewExercisesContract {
    interface Model extends IModel {
        Observable<PagingBean<List<InterviewExercises>>> fetchExercises(String categoryWay);

    }

    interface View2 extends IView {
        void showMessage(String msg);

        /**
         * Receives the whole PagingBean plus a refresh flag, matching the element type of
         * fetchExercises.
         */
        void showExercises(boolean isRefresh, PagingBean<List<InterviewExercises>> result);

        void showToast(String message);

        void showTip(String message);
    }
}
