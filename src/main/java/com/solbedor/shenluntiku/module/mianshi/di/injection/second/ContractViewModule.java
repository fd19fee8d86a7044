/*
 * Holds the View2 passed at construction and exposes it, along with the category model, to the
 * factories in this package through package-private methods.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewCategoryModel;

public class ContractViewModule {
    private InterviewCategoryContract.View2 view;

    public ContractViewModule(InterviewCategoryContract.View2 view) {
        this.view = view;
    }

    InterviewCategoryContract.View2 getView() {
        return this.view;
    }

    /**
     * Returns its argument unchanged; only the static type widens from InterviewCategoryModel to
     * the contract's Model.
     */
    InterviewCategoryContract.Model adaptModel(InterviewCategoryModel model) {
        return model;
    }
}
