package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.StudySetModel;

/**
 * Stores the construction-time view. provideModel returns its StudySetModel argument unchanged,
 * typed as StudyContract.Model.
 */
public class StudyModule {

    private StudyContract.View view;

    public StudyModule(StudyContract.View view) {
        this.view = view;
    }

    StudyContract.View getView() {
        return view;
    }

    StudyContract.Model provideModel(StudySetModel model) {
        return model;
    }
}
