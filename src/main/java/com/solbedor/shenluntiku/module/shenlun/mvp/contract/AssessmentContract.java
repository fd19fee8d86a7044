/*
 * Pairs a view interface with an RxJava model interface for an assessment. Both model calls emit a
 * BaseBean wrapping an Assessment, the same type that the view's two show methods accept.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;

import io.reactivex.Observable;

import java.util.List;

public interface AssessmentContract {
    interface View2 extends me.garrevex.man.mvp.IView {

        void showAssessment(Assessment data);

        void showError(String errorMsg);

        void showAssessmentResult(Assessment data);

        void showNoContent();
    }

    interface Model extends me.garrevex.man.mvp.IModel {
        Observable<BaseBean<Assessment>> getAssessment(int id, int type);
        /**
         * Submitting a list of SubjectInfo returns the same wrapped Assessment type as the load
         * call, which fits showAssessmentResult's parameter.
         */
        Observable<BaseBean<Assessment>> submitAssessment(int id, List<SubjectInfo> infoList);
    }
}
