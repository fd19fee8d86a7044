/*
 * Holds an InterviewExercisesDetailContract.View2 under the name presenter and binds
 * InterviewExercisesDetailModel as InterviewExercisesDetailContract.Model by returning the model
 * unchanged.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewExercisesDetailModel;

public class PresenterModule {

    /**
     * Despite the name, this holds the view from the constructor. getPresenter returns it
     * unchanged.
     */
    private InterviewExercisesDetailContract.View2 presenter;

    public PresenterModule(InterviewExercisesDetailContract.View2 view) {
        this.presenter = view;
    }

    InterviewExercisesDetailContract.View2 getPresenter() {
        return presenter;
    }

    InterviewExercisesDetailContract.Model bindModel(InterviewExercisesDetailModel model) {
        return model;
    }

}
