/*
 * Stores a SignUpContract.View2 for getView, and returns a BaoKaoModel typed as
 * SignUpContract.Model from providePresenter.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SignUpContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.BaoKaoModel;

public class FourthModule {
    private SignUpContract.View2 view;

    public FourthModule(SignUpContract.View2 view) {
        this.view = view;
    }

    SignUpContract.View2 getView() {
        return view;
    }

    /**
     * The argument is returned as is; only its static type is narrowed to the contract interface.
     */
    SignUpContract.Model providePresenter(BaoKaoModel model) {
        return model;
    }
}
