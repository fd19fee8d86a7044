/*
 * Holds the ExamPaperContract.View2 passed in at construction and offers it, together with a given
 * ExamPaperModel, as ExamPaperContract types via package-private methods used by the factories
 * here.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamPaperContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ExamPaperModel;

public class ExamPaperModule {

    private ExamPaperContract.View2 view;

    public ExamPaperModule(ExamPaperContract.View2 view) {
        this.view = view;
    }

    ExamPaperContract.View2 provideView() {
        return view;
    }

    ExamPaperContract.Model provideModel(ExamPaperModel model) {
        return model;
    }

}
