/*
 * Stores the CourseEnrollContract view from its constructor and exposes a CourseBySubjectModel as
 * the contract's Model; ShenlunReportViewFactory and ShenlunReportPresenterFactory read both
 * through its package-private methods.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseBySubjectModel;

public class ShenlunReportModule {
    private CourseEnrollContract.View2 view;

    public ShenlunReportModule(CourseEnrollContract.View2 view) {
        this.view = view;
    }

    CourseEnrollContract.View2 getView(){
        return this.view;
    }

    CourseEnrollContract.Model providePresenter(CourseBySubjectModel model){
        return model;
    }

}
