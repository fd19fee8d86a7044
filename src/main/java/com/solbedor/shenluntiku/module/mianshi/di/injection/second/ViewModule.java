/*
 * Carries the InterviewBankContract.View2 given to its constructor and binds InterviewBankModel as
 * InterviewBankContract.Model for the factories in this package.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewBankContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewBankModel;

public class ViewModule {

    private InterviewBankContract.View2 view;

    public ViewModule(InterviewBankContract.View2 view) {
        this.view = view;
    }

    InterviewBankContract.View2 getView() {
        return view;
    }

    /**
     * Returns the argument itself, only upcast, so callers get the same object.
     */
    InterviewBankContract.Model bindModel(InterviewBankModel model) {
        return model;
    }

}
