/*
 * Supplies one course-detail view and exposes CourseDetailModel2 under the course-detail Model
 * contract for injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseDetailModel2;

public class CourseDetailModule {
    private CourseDetailContract.View2 view;

    public CourseDetailModule(CourseDetailContract.View2 view) {
        this.view = view;
    }

    CourseDetailContract.View2 getView(){
        return view;
    }
    /**
     * Pure pass-through: the argument comes back unchanged, typed as the contract interface.
     */
    CourseDetailContract.Model provideModel(CourseDetailModel2 model){
        return model;
    }
}
