/*
 * Supplies one curriculum view and exposes CourseInfoDetailModel under the curriculum Model
 * contract for injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CurriculumContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseInfoDetailModel;

public class CurriculumModule {
    private CurriculumContract.View2 view;

    public CurriculumModule(CurriculumContract.View2 view) {
        this.view = view;

    }

    CurriculumContract.View2 getView() {
        return this.view;
    }

    /**
     * Returns the given model unchanged; a null argument comes back as null.
     */
    CurriculumContract.Model provideModel(CourseInfoDetailModel model) {
        return model;
    }
}
