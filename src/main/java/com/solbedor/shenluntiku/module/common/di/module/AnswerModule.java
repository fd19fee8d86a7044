/*
 * Keeps the AnswerContract.View2 given at construction and, through package-private methods,
 * exposes it and a passed-in AatAnswerModel as AnswerContract types to the factories here.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AatAnswerModel;

public class AnswerModule {

    private AnswerContract.View2 view;

    public AnswerModule(AnswerContract.View2 view) {
        this.view = view;
    }

    AnswerContract.View2 provideView() { return view; }

    AnswerContract.Model provideModel(AatAnswerModel model) {
        return model;
    }

}
