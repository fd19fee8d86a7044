/*
 * Keeps the ExamSelect View2 passed to its constructor and hands it out, along with a SubjectModel
 * typed as the contract's Model.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;
import com.solbedor.shenluntiku.module.login.mvp.model.SubjectModel;

public class ExamSelectModule {

    private ExamSelectContract.View2 view;

    public ExamSelectModule(ExamSelectContract.View2 view) {
        this.view = view;
    }

    ExamSelectContract.View2 getView() {
        return this.view;
    }

    /**
     * Returns the same model object it was given, typed as the contract's Model.
     */
    ExamSelectContract.Model provideModel(SubjectModel model) {

        return model;
    }
}
