package com.solbedor.shenluntiku.module.common.mvp.contract;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATExamPaper;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.IModel;
import me.garrevex.man.mvp.IView;

public interface ExamPaperContract {
    interface View2 extends IView {
        void showPapers(List<AATExamPaper> papers);

        /**
         * The server's message for a failed load; showError is the empty state. Keep the two calls
         * apart.
         */
        void showApiError(String error);

        void showError(String error);
    }

    interface Model extends IModel {
        Observable<BaseBean<List<AATExamPaper>>> loadAllPapers();

        /**
         * Returns the same type as loadAllPapers, but only for the page given by pagerIndex.
         */
        Observable<BaseBean<List<AATExamPaper>>> loadPapers(int pagerIndex);

    }
}
