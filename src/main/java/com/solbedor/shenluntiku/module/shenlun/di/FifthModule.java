/*
 * Keeps the CNewExamTypeContract.View2 given at construction for getView, and returns a
 * NewExamTypeModel as the contract's Model from providePresenter.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CNewExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.NewExamTypeModel;

public class FifthModule {
    private CNewExamTypeContract.View2 view;

    public FifthModule(CNewExamTypeContract.View2 view) {
        this.view = view;
    }

    CNewExamTypeContract.View2 getView() {
        return view;
    }

    /**
     * The only change is the declared type; the same NewExamTypeModel object comes back.
     */
    CNewExamTypeContract.Model providePresenter(NewExamTypeModel model) {
        return model;
    }
}
