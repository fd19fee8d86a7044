/*
 * Keeps the InterviewExercisesContract.View2 passed in under the name list and binds
 * InterviewExercisesModel as InterviewExercisesContract.Model.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewExercisesModel;

public class ListModule {

    private InterviewExercisesContract.View2 list;

    public ListModule(InterviewExercisesContract.View2 view) {
        this.list = view;
    }

    InterviewExercisesContract.View2 getList() {
        return list;
    }

    /**
     * An identity upcast: the returned Model is the very object passed in.
     */
    InterviewExercisesContract.Model bindModel(InterviewExercisesModel model) {
        return model;
    }

}
