package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewNoteContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewNoteModel;

/**
 * Holds one view for injection and hands the model back unchanged.
 */
public class ReviewViewModule {
    private InterviewNoteContract.View view;

    public ReviewViewModule(InterviewNoteContract.View view) {
        this.view = view;
    }

    InterviewNoteContract.View getView() {
        return this.view;
    }

    /**
     * Compiles only because InterviewNoteModel implements the contract's Model.
     */
    InterviewNoteContract.Model adaptModel(InterviewNoteModel model) {
        return model;
    }
}
