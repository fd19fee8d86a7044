/*
 * Stores the CourseBaseView passed to its constructor and returns it from getView. getModel
 * returns the CourseBaseRepository it receives as the CourseBaseModel, so repository and model are
 * one object.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseBaseContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseBaseRepository;

public class FeedbackModule {
    private CourseBaseContract.CourseBaseView view;

    public FeedbackModule(CourseBaseContract.CourseBaseView view) {
        this.view = view;
    }

    CourseBaseContract.CourseBaseView getView() {
        return this.view;
    }

    CourseBaseContract.CourseBaseModel getModel(CourseBaseRepository repository) {
        return repository;
    }

}
