/*
 * Stores the QuestionContract.View2 from its constructor and exposes it, plus a passed-in
 * UserModel typed as QuestionContract.Model, through package-private methods to the factories in
 * this package.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.UserModel;

public class QuestionModule {

    private QuestionContract.View2 view;

    public QuestionModule(QuestionContract.View2 view) {
        this.view = view;
    }

    QuestionContract.View2 provideView() {
        return view;
    }

    QuestionContract.Model provideModel(UserModel model) {
        return model;
    }

}
