/*
 * Keeps the CorrectSubjectContract.View2 passed to its constructor and returns it from getView;
 * providePresenter hands back a CorrectSubjectModel typed as the contract's Model.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectSubjectModel;

public class EighthModule {
    private CorrectSubjectContract.View2 view;

    public EighthModule(CorrectSubjectContract.View2 view) {
        this.view = view;
    }

    CorrectSubjectContract.View2 getView() {
        return view;
    }

    /**
     * Returns its argument unchanged, so the result is null only if the model passed in is null.
     */
    CorrectSubjectContract.Model providePresenter(CorrectSubjectModel model) {
        return model;
    }
}
