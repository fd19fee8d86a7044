/*
 * Keeps the CorrectDetailContract.View2 given at construction for getView, and exposes a
 * CorrectDetailModel as CorrectDetailContract.Model through providePresenter.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectDetailContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectDetailModel;

public class SeventhModule {
    private CorrectDetailContract.View2 view;

    public SeventhModule(CorrectDetailContract.View2 view) {
        this.view = view;
    }

    CorrectDetailContract.View2 getView() {
        return view;
    }

    /**
     * Returns the same object it receives, typed as the contract's Model so callers depend only on
     * that interface.
     */
    CorrectDetailContract.Model providePresenter(CorrectDetailModel model) {
        return model;
    }
}
