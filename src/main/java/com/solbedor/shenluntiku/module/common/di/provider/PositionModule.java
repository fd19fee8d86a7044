/*
 * Holds the PositionContract.View2 that PositionViewFactory reads and passes a PositionModel
 * through, unchanged, as PositionContract.Model.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.PositionModel;

public class PositionModule {

    private PositionContract.View2 view;

    public PositionModule(PositionContract.View2 view) {
        this.view = view;
    }

    PositionContract.View2 getView() {
        return view;
    }

    /**
     * Null is returned as null, for the factory to reject.
     */
    PositionContract.Model provideModel(PositionModel model) {
        return model;
    }
}
