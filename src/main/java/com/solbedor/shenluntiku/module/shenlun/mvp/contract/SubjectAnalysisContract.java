/*
 * Loads a BaseBean-wrapped SubjectAnalysisDetail by id through an RxJava model. It also offers two
 * submits that return CommonResult: one takes the id alone, and the other adds a start int and
 * note text.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.SubjectAnalysisDetail;

import io.reactivex.Observable;
import me.garrevex.man.integration.result.CommonResult;

public interface SubjectAnalysisContract {
    interface View2 extends me.garrevex.man.mvp.IView {

        void onSubmitSuccess();

        void showSubjectAnalysis(SubjectAnalysisDetail subjectAnalysis);

        void showError(String msg);
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<SubjectAnalysisDetail>> getSubjectAnalysis(int id);

        Observable<CommonResult> submitSubjectAnalysis(int id);

        /**
         * Sends note text and an int start alongside the int id.
         */
        Observable<CommonResult> submitAnalysisNote(int id, int start, String note);
    }
}
