/*
 * Supplies one interview-exercises view and exposes InterviewExercisesModel under the
 * interview-exercises Model contract for injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.InterviewExercisesModel;

public class InterviewExercisesModule {
    private InterviewExercisesContract.View2 view;

    public InterviewExercisesModule(InterviewExercisesContract.View2 view) {
        this.view = view;
    }

    InterviewExercisesContract.View2 getView() {
        return this.view;
    }

    /**
     * Compiles only while InterviewExercisesModel is assignable to the contract's Model, since the
     * argument is returned unchanged.
     */
    InterviewExercisesContract.Model provideModel(InterviewExercisesModel model) {
        return model;
    }
}
