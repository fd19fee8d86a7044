package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCategoryModel;

/**
 * Holds one view for injection and hands the model back unchanged.
 */
public class ContractViewModule {
    private InterviewCategoryContract.View view;

    public ContractViewModule(InterviewCategoryContract.View view) {
        this.view = view;
    }

    InterviewCategoryContract.View getView() {
        return this.view;
    }

    /**
     * Compiles only because InterviewCategoryModel implements the contract's Model.
     */
    InterviewCategoryContract.Model adaptModel(InterviewCategoryModel model) {
        return model;
    }
}
