/*
 * Stores a KcExamTypeContract.View2 for getView, and returns an ExamTypeModel typed as
 * KcExamTypeContract.Model from providePresenter.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.KcExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.ExamTypeModel;

public class ThirdModule {
    private KcExamTypeContract.View2 view;

    public ThirdModule(KcExamTypeContract.View2 view) {
        this.view = view;
    }

    KcExamTypeContract.View2 getView() {
        return view;
    }

    /**
     * Returns its argument unchanged; the ExamTypeModel is only exposed under the contract's Model
     * type.
     */
    KcExamTypeContract.Model providePresenter(ExamTypeModel model) {
        return model;
    }

}
