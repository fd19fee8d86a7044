/*
 * Holds an InterviewSubjectContract.View2 in a field named adapter and binds InterviewSubjectModel
 * as InterviewSubjectContract.Model by returning the model unchanged.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewSubjectModel;

public class AdapterModule {

    /**
     * It is set only in the constructor, and getAdapter returns it as is, including null.
     */
    private InterviewSubjectContract.View2 adapter;

    public AdapterModule(InterviewSubjectContract.View2 view) {
        this.adapter = view;
    }

    InterviewSubjectContract.View2 getAdapter() {
        return adapter;
    }

    InterviewSubjectContract.Model bindModel(InterviewSubjectModel model) {
        return model;
    }

}
