package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.SubjectModel;

/**
 * Holds one view for injection and hands the model back unchanged.
 */
public class AnswerModule {
    private InterviewSubjectDetailContract.View view;

    public AnswerModule(InterviewSubjectDetailContract.View view) {
        this.view = view;
    }

    InterviewSubjectDetailContract.View getView() {
        return this.view;
    }

    /**
     * Compiles only because SubjectModel implements InterviewSubjectDetailContract.Model.
     */
    InterviewSubjectDetailContract.Model adaptModel(SubjectModel model) {
        return model;
    }
}
