/*
 * Holds the AssessmentContract.View2 supplied at construction for getView, and returns an
 * AssessmentModel as AssessmentContract.Model from providePresenter.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.AssessmentModel;

public class ShenlunModule {

    private AssessmentContract.View2 view;


    public ShenlunModule(AssessmentContract.View2 view) {
        this.view = view;
    }

    AssessmentContract.View2 getView() {
        return view;
    }

    /**
     * Gives back its argument unchanged, so the returned Model is the same AssessmentModel object
     * that was passed in.
     */
    AssessmentContract.Model providePresenter(AssessmentModel model) {
        return model;
    }
}
