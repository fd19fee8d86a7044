/*
 * Supplies one view typed as EmptyContract.View2 and exposes ReportModel as EmptyContract.Model
 * for injection.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.ReportModel;

public class ReportFragmentModule {
    private EmptyContract.View2 view;

    public ReportFragmentModule(EmptyContract.View2 view) {
        this.view = view;

    }

    EmptyContract.View2 getView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged, only widening the type to EmptyContract.Model.
     */
    EmptyContract.Model provideModel(ReportModel model) {
                return  model;
            }
}
