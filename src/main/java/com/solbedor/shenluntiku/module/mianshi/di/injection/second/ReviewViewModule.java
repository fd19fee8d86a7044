/*
 * Holds the InterviewHomeContract.View2 given at construction and serves it to the review
 * factories in this package, along with the note model typed as the contract's Model.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewHomeContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewNoteModel;

public class ReviewViewModule {
    private InterviewHomeContract.View2 view;

    public ReviewViewModule(InterviewHomeContract.View2 view) {
        this.view = view;
    }

    InterviewHomeContract.View2 getView() {
        return this.view;
    }

    /**
     * Returns its argument as is; only the static type changes, from InterviewNoteModel to
     * InterviewHomeContract.Model.
     */
    InterviewHomeContract.Model adaptModel(InterviewNoteModel model) {
        return model;
    }
}
