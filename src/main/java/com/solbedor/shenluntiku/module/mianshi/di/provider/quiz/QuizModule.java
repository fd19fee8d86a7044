/*
 * Keeps the InterviewDetailBaseContract.View2 from its constructor. Through package-private
 * methods it hands that view, and the InterviewBankModel typed as the contract's Model, to
 * QuizViewFactory and QuizPresenterFactory.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailBaseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.InterviewBankModel;

public class QuizModule {
    private InterviewDetailBaseContract.View2 view;

    public QuizModule(InterviewDetailBaseContract.View2 view) {
        this.view = view;
    }

    InterviewDetailBaseContract.View2 getView() {
        return this.view;
    }

    /**
     * Identity conversion: the InterviewBankModel object itself is returned as the Model.
     */
    InterviewDetailBaseContract.Model adaptModel(InterviewBankModel model) {
        return model;
    }
}
