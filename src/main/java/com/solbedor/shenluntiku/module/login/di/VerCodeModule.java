/*
 * Holds the VerCode View2 given at construction and supplies it, with a VerCodeModel viewed as
 * VerCodeContract.Model, to the VerCode factories.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.VerCodeContract;
import com.solbedor.shenluntiku.module.login.mvp.model.VerCodeModel;

public class VerCodeModule {

    private VerCodeContract.View2 view;

    public VerCodeModule(VerCodeContract.View2 view) {
        this.view = view;
    }

    VerCodeContract.View2 getView() {
        return this.view;
    }

    VerCodeContract.Model provideModel(VerCodeModel model) {

        return model;
    }
}
