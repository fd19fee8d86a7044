/*
 * Keeps the StudyTypeContract.View2 read by StudyTypeViewFactory and passes a StudyTypeModel
 * through unchanged as StudyTypeContract.Model.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.StudyTypeModel;

public class StudyTypeModule {

    private StudyTypeContract.View2 view;

    public StudyTypeModule(StudyTypeContract.View2 view) {
        this.view = view;
    }

    StudyTypeContract.View2 getView() {
        return view;
    }

    /**
     * A null argument yields null, which is left to the factory to reject.
     */
    StudyTypeContract.Model provideModel(StudyTypeModel model) {
        return model;
    }
}
