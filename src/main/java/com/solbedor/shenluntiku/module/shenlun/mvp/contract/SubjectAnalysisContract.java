package com.solbedor.shenluntiku.module.shenlun.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.SubjectAnalysisDetail;

import io.reactivex.Observable;
import me.garrevex.man.integration.c.a_2;

public interface SubjectAnalysisContract {
    interface View2 extends me.garrevex.man.d.e {

        /**
         * A single success callback serves both submit calls below, so it cannot show on its own
         * which one finished.
         */
        void onSubmitSuccess();

        void showSubjectAnalysis(SubjectAnalysisDetail subjectAnalysis);

        void showError(String msg);
    }

    interface Model extends me.garrevex.man.d.c {
        Observable<BaseBean<SubjectAnalysisDetail>> getSubjectAnalysis(int id);

        Observable<a_2> submitSubjectAnalysis(int id);

        Observable<a_2> submitAnalysisNote(int id, int start, String note);
    }
}
