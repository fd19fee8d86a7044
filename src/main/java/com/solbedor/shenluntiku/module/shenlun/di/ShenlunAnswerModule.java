/*
 * Supplies the SubjectAnalysisContract view and model to ShenlunAnswerViewFactory and
 * ShenlunAnswerPresenterFactory, which call its package-private methods.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.SubjectAnalysisModel;

public class ShenlunAnswerModule {
    private SubjectAnalysisContract.View2 view;

    public ShenlunAnswerModule(SubjectAnalysisContract.View2 view) {
        this.view = view;
    }

    SubjectAnalysisContract.View2 getView(){
        return this.view;
    }

    /**
     * Returns the injected model unchanged, typed only as the contract's Model interface.
     */
    SubjectAnalysisContract.Model providePresenter(SubjectAnalysisModel model){
        return model;
    }
}
