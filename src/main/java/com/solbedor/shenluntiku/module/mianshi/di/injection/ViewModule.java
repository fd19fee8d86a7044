/*
 * Holds the Contract.View2 given at construction and offers it, along with an
 * ExamModel-to-Contract.Model binding, to the factories in this package.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.ExamModel;

public class ViewModule {

    private Contract.View2 view;

    public ViewModule(Contract.View2 view) {
        this.view = view;
    }

    Contract.View2 getView() {
        return view;
    }

    /**
     * Returns its argument itself, only upcast; nothing is wrapped or built.
     */
    Contract.Model bindModel(ExamModel model) {
        return model;
    }

}
