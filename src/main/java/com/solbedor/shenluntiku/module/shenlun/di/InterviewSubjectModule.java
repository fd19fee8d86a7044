/*
 * Supplies one interview-subject view and exposes InterviewSubjectModel under the
 * interview-subject Model contract for injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.InterviewSubjectModel;

public class InterviewSubjectModule {
    /**
     * Set once by the constructor and returned by getView with no null check in this class.
     */
    private InterviewSubjectContract.View2 view;

    public InterviewSubjectModule(InterviewSubjectContract.View2 view) {
        this.view = view;
    }

    InterviewSubjectContract.View2 getView() {
        return this.view;
    }

    InterviewSubjectContract.Model provideModel(InterviewSubjectModel model) {
        return model;
    }
}
