/*
 * Supplies one course-evaluation view and exposes CourseEvaluateModel under the course-evaluation
 * Model contract for injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseEvaluateModel;

public class CourseEvaluateModule {
    /**
     * Assigned once in the constructor; this class never changes it afterwards.
     */
    private CourseEvaluateContract.View2 view;


    public CourseEvaluateModule(CourseEvaluateContract.View2 view) {
        this.view = view;
    }

    CourseEvaluateContract.View2 getView() {
        return this.view;
    }

    CourseEvaluateContract.Model provideModel(CourseEvaluateModel model) {
        return model;
    }
}
