/*
 * Declares a model that fetches interview subjects by filter, sort and paging arguments, and a
 * view that shows the resulting subject range along with messages, tips and toasts.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface InterviewSubjectContract {
    interface Model extends IModel {
        /**
         * The eight arguments are positional: typeId, levelId, subjectId and subjectType, then
         * sortType, page, number and isCollect, so swapping two of the ints still compiles.
         */
        Observable<BaseBean<InterviewSubject>> fetchSubjects(int typeId, int levelId, int subjectId,
                                                             int subjectType, String sortType, int page, int number,
                                                             int isCollect);
    }

    interface View2 extends IView {
        void showMessage(String message);

        void showSubjectRange(int min, int max);

        void showTip(String message);

        void showToast(String message);
    }
}
