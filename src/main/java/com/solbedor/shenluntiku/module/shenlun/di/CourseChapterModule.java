/*
 * Supplies one course-chapter view and exposes CourseInfoModel under the course-chapter Model
 * contract for injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseChapterContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseInfoModel;

public class CourseChapterModule {
    private CourseChapterContract.View2 view;

    public CourseChapterModule(CourseChapterContract.View2 view) {
        this.view = view;
    }

    CourseChapterContract.View2 getView(){
        return view;
    }

    /**
     * Returns its argument unchanged; only the static type widens from CourseInfoModel to the
     * contract interface.
     */
    CourseChapterContract.Model provideModel(CourseInfoModel model){
                return  model;
            }
}
