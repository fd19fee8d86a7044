/*
 * Stores the InterviewSubjectDetailContract.View2 from its constructor. Through package-private
 * methods it gives that view, and the SubjectModel typed as the contract Model, to
 * AnswerViewFactory and AnswerPresenterFactory.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.SubjectModel;

public class AnswerModule {
    private InterviewSubjectDetailContract.View2 view;

    public AnswerModule(InterviewSubjectDetailContract.View2 view) {
        this.view = view;
    }

    InterviewSubjectDetailContract.View2 getView() {
        return this.view;
    }

    /**
     * Identity conversion: the same SubjectModel object comes back, typed as
     * InterviewSubjectDetailContract.Model.
     */
    InterviewSubjectDetailContract.Model adaptModel(SubjectModel model) {
        return model;
    }
}
