/*
 * Holds the EmptyContract.View2 passed to its constructor and returns a ReservedModel typed as
 * EmptyContract.Model, with no null checks on either.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ReservedModel;

public class EmptyModule {

    private EmptyContract.View2 view;

    public EmptyModule(EmptyContract.View2 view) {
        this.view = view;
    }

    public EmptyContract.View2 getView() {
        return view;
    }

    /**
     * Returns the same instance it receives, so a null argument comes back as null.
     */
    public EmptyContract.Model provideModel(ReservedModel model) {
        return model;
    }
}
