/*
 * Keeps the CorrectEvaluateContract.View2 handed to its constructor for getView, and returns a
 * CorrectEvaluateModel typed as CorrectEvaluateContract.Model from providePresenter.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectEvaluateContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CorrectEvaluateModel;

public class SixthModule {
    private CorrectEvaluateContract.View2 view;

    public SixthModule(CorrectEvaluateContract.View2 view) {
        this.view = view;
    }

    CorrectEvaluateContract.View2 getView() {
        return view;
    }

    /**
     * The argument is returned directly; the narrower contract type is the only difference the
     * caller sees.
     */
    CorrectEvaluateContract.Model providePresenter(CorrectEvaluateModel model) {
        return model;
    }
}
