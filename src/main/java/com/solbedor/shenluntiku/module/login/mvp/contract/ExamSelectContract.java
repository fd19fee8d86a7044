/*
 * Declares how the exam-selection screen loads, submits, updates and deletes exams. The model
 * returns BaseBean-wrapped Observables, and the view receives the unwrapped list or ResponseMsg.
 */
package com.solbedor.shenluntiku.module.login.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.IdAndCon;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ResponseMsg;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface ExamSelectContract {

    interface View2 extends IView {
        void showExamList(List<IdAndCon> examList);

        /**
         * The presenter calls this for both submissions and updates; only deletion has its own
         * callback.
         */
        void onSubmitResult(ResponseMsg msg);

        void onDeleteResult(ResponseMsg result);
    }

    interface Model extends IModel {

        Observable<BaseBean<List<IdAndCon>>> loadExamList();

        Observable<BaseBean<ResponseMsg>> submitExam(int examId, String examName);

        Observable<BaseBean<ResponseMsg>> updateExam(int id, String name);

        Observable<BaseBean<ResponseMsg>> deleteExam(int examId);
    }
}
