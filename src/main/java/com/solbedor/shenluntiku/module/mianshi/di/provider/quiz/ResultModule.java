/*
 * Holds the InterviewDetailContract.View2 given at construction and offers it to the result
 * factories in this package, together with the ExercisesModel typed as the contract's Model.
 */
package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.ExercisesModel;

public class ResultModule {
    private InterviewDetailContract.View2 view;

    public ResultModule(InterviewDetailContract.View2 view) {
        this.view = view;
    }

    InterviewDetailContract.View2 getView() {
        return this.view;
    }

    /**
     * Returns the ExercisesModel unchanged; only its static type becomes
     * InterviewDetailContract.Model.
     */
    InterviewDetailContract.Model adaptModel(ExercisesModel model) {
        return model;
    }
}
