/*
 * Keeps the LoginContract View2 given to its constructor and exposes it, plus an AccountModel
 * typed as LoginContract.Model, for the GetVerCode view and model factories.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.LoginContract;
import com.solbedor.shenluntiku.module.login.mvp.model.AccountModel;

public class GetVerCodeModule {

    private LoginContract.View2 view;


    public GetVerCodeModule(LoginContract.View2 view) {
        this.view = view;
    }

    LoginContract.View2 getView() {
        return this.view;
    }

    LoginContract.Model provideModel(AccountModel model) {

        return model;
    }
}
