/*
 * Holds the EmptyStubContract view handed to its constructor and returns a RecordModel as that
 * contract's Model, serving ShenlunStatsViewFactory and ShenlunStatsPresenterFactory.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyStubContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.RecordModel;

public class ShenlunStatsModule {
    private EmptyStubContract.View2 view;

    public ShenlunStatsModule(EmptyStubContract.View2 view) {
        this.view = view;
    }

    EmptyStubContract.View2 getView() {
        return this.view;
    }

    EmptyStubContract.Model providePresenter(RecordModel model) {
        return model;
    }
}
