/*
 * Supplies one course-catalog view and exposes CourseDetailModel under the course-catalog Model
 * contract for injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseDetailModel;

public class CourseListViewModule {
    private CourseCatalogContract.View2 view;

    public CourseListViewModule(CourseCatalogContract.View2 view) {
        this.view = view;
    }

    CourseCatalogContract.View2 getView() {
        return this.view;
    }

    /**
     * The catalog contract's model is satisfied by CourseDetailModel; the argument is returned
     * unchanged.
     */
    CourseCatalogContract.Model provideModel(CourseDetailModel model) {
        return model;
    }
}
