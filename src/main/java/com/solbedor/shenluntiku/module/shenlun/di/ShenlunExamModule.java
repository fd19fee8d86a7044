/*
 * Holds the CourseListContract view passed to its constructor and maps a CourseListModel to the
 * contract's Model type, for ShenlunExamViewFactory and ShenlunExamPresenterFactory to read.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseListModel;

public class ShenlunExamModule {
    private CourseListContract.View2 view;

    public ShenlunExamModule(CourseListContract.View2 view) {
        this.view = view;
    }

    CourseListContract.View2 getView() {
        return this.view;
    }

    CourseListContract.Model providePresenter(CourseListModel model) {
        return model;
    }

}
