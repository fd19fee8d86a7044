/*
 * Declares the same eight-argument subject fetch as InterviewSubjectContract, paired with a view
 * that shows only a subject range and two message callbacks.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

import io.reactivex.Observable;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface InterviewSubjectDetailContract {
    interface Model extends IModel {
        Observable<BaseBean<InterviewSubject>> fetchSubjects(int typeId, int levelId, int subjectId,
                                                             int subjectType, String sortType, int page,
                                                             int number, int isCollect);
    }

    interface View2 extends IView {
        /**
         * min and max arrive without a total, unlike InterviewBankContract.View2.showSubjectPage,
         * which also receives a total.
         */
        void showSubjectRange(int min, int max);

        void showMessage(String msg);

        void showMessage1(String message);
    }
}
