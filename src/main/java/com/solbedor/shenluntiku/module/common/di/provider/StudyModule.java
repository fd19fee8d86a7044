/*
 * Holds the StudyContract.View2 that StudyViewFactory reads and returns a StudySetModel unchanged
 * as StudyContract.Model.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.StudySetModel;

public class StudyModule {

    private StudyContract.View2 view;

    public StudyModule(StudyContract.View2 view) {
        this.view = view;
    }

    StudyContract.View2 getView() {
        return view;
    }

    /**
     * A null argument is returned as null.
     */
    StudyContract.Model provideModel(StudySetModel model) {
        return model;
    }
}
