package com.solbedor.shenluntiku.module.mianshi.di.provider.quiz;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.api.ExercisesModel;

/**
 * Holds one view for injection and hands the model back unchanged.
 */
public class ResultModule {
    private InterviewDetailContract.View view;

    public ResultModule(InterviewDetailContract.View view) {
        this.view = view;
    }

    InterviewDetailContract.View getView() {
        return this.view;
    }

    /**
     * Compiles only because ExercisesModel implements InterviewDetailContract.Model.
     */
    InterviewDetailContract.Model adaptModel(ExercisesModel model) {
        return model;
    }
}
