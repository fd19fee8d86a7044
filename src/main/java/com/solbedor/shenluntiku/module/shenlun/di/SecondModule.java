/*
 * Holds the ExamReportContract.View2 passed in for getView, and returns an AnswerModel as
 * ExamReportContract.Model from providePresenter.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.AnswerModel;

public class SecondModule {
    private ExamReportContract.View2 view;

    public SecondModule(ExamReportContract.View2 view){
        this.view = view;
    }

    ExamReportContract.View2 getView(){
        return view;
    }

    /**
     * Nothing is wrapped or copied; the same AnswerModel reference is returned under the contract
     * type.
     */
    ExamReportContract.Model providePresenter(AnswerModel model){
        return model;
    }
}
