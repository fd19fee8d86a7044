package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.PositionModel;

/**
 * Stores the construction-time view. provideModel passes its PositionModel straight through as
 * PositionContract.Model.
 */
public class PositionModule {

    private PositionContract.View view;

    public PositionModule(PositionContract.View view) {
        this.view = view;
    }

    PositionContract.View getView() {
        return view;
    }

    PositionContract.Model provideModel(PositionModel model) {
        return model;
    }
}
