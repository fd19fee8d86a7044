package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.CommentModel;

/**
 * Holds one view for injection and hands the model back unchanged.
 */
public class ExamModule {
    private InterviewBlankContract.View view;

    public ExamModule(InterviewBlankContract.View view) {
        this.view = view;
    }

    InterviewBlankContract.View getView() {
        return this.view;
    }

    /**
     * Compiles only because CommentModel implements InterviewBlankContract.Model.
     */
    InterviewBlankContract.Model adaptModel(CommentModel model) {
        return model;
    }
}
