/*
 * Carries the LiveCourseContract.View2 given to its constructor and binds LiveCourseModel as
 * LiveCourseContract.Model for the factories in this package.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.first;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse.LiveCourseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.livecourse.LiveCourseModel;

public class ViewModule {

    private LiveCourseContract.View2 view;

    public ViewModule(LiveCourseContract.View2 view) {
        this.view = view;
    }

    LiveCourseContract.View2 getView() {
        return view;
    }

    /**
     * Returns the argument itself, upcast to the contract type.
     */
    LiveCourseContract.Model bindModel(LiveCourseModel model) {
        return model;
    }

}
