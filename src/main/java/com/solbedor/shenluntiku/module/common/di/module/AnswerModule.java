package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AatAnswerModel;

public class AnswerModule {

    private AnswerContract.View view;

    /**
     * The view is stored without a null check. A null fails only later, in AnswerViewFactory.
     */
    public AnswerModule(AnswerContract.View view) {
        this.view = view;
    }

    AnswerContract.View provideView() { return view; }

    AnswerContract.Model provideModel(AatAnswerModel model) {
        return model;
    }

}
