package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewTopicModel;

/**
 * The contract field holds the InterviewCategoryContract.View2 passed in, not a contract object.
 * bindModel binds InterviewTopicModel as that contract's Model.
 */
public class ContractModule {

    private InterviewCategoryContract.View2 contract;

    public ContractModule(InterviewCategoryContract.View2 contract) {
        this.contract = contract;
    }

    InterviewCategoryContract.View2 getContract() {
        return contract;
    }

    InterviewCategoryContract.Model bindModel(InterviewTopicModel model) {
        return model;
    }

}
