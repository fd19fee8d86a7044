/*
 * Holds the LoginFlow View2 passed at construction and exposes it, plus a LoginModel typed as
 * LoginFlowContract.Model, to the SKInfo factories.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginFlowContract;
import com.solbedor.shenluntiku.module.login.mvp.model.LoginModel;

public class SKInfoModule {

    private LoginFlowContract.View2 view;

    public SKInfoModule(LoginFlowContract.View2 view) {
        this.view = view;
    }

    LoginFlowContract.View2 getView() {
        return this.view;
    }

    /**
     * Hands back the model object it received, typed as the contract's Model.
     */
    LoginFlowContract.Model provideModel(LoginModel model) {

        return model;
    }
}
