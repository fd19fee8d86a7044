/*
 * Keeps the InterviewBlankContract.View2 passed in and exposes it to the exam factories in this
 * package, plus the CommentModel typed as the contract's Model.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.CommentModel;

public class ExamModule {
    private InterviewBlankContract.View2 view;

    public ExamModule(InterviewBlankContract.View2 view) {
        this.view = view;
    }

    InterviewBlankContract.View2 getView() {
        return this.view;
    }

    /**
     * Returns the same CommentModel, only widened to InterviewBlankContract.Model.
     */
    InterviewBlankContract.Model adaptModel(CommentModel model) {
        return model;
    }
}
