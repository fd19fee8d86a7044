/*
 * Keeps the CollectInfo View2 passed to its constructor and exposes it, along with a
 * CollectInfoModel typed as CollectInfoContract.Model, for the SafeVer view and model factories.
 */
package com.solbedor.shenluntiku.module.login.di;

import com.solbedor.shenluntiku.module.login.mvp.contract.CollectInfoContract;
import com.solbedor.shenluntiku.module.login.mvp.model.CollectInfoModel;

public class SafeVerModule {

    private CollectInfoContract.View2 view;


    public SafeVerModule(CollectInfoContract.View2 view) {
        this.view = view;
    }

    CollectInfoContract.View2 getView() {
        return this.view;
    }

    CollectInfoContract.Model provideModel(CollectInfoModel model) {
        return model;
    }
}
