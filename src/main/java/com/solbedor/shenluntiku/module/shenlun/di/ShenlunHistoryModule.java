/*
 * Keeps the CourseLibContract view passed at construction and offers a TFPlanModel as that
 * contract's Model, serving ShenlunHistoryViewFactory and ShenlunHistoryPresenterFactory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseLibContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.TFPlanModel;

public class ShenlunHistoryModule {
    private CourseLibContract.View2 view;

    public ShenlunHistoryModule(CourseLibContract.View2 view) {
        this.view = view;
    }

    CourseLibContract.View2 getView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged.
     */
    CourseLibContract.Model providePresenter(TFPlanModel model) {
        return model;
    }


}
