package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewTopicContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.interview.InterviewTopicModel;

/**
 * The contract field holds the InterviewTopicContract.View2 passed in, not a contract object.
 * bindModel binds InterviewTopicModel as that contract's Model.
 */
public class ContractModule {

    private InterviewTopicContract.View2 contract;

    public ContractModule(InterviewTopicContract.View2 contract) {
        this.contract = contract;
    }

    InterviewTopicContract.View2 getContract() {
        return contract;
    }

    InterviewTopicContract.Model bindModel(InterviewTopicModel model) {
        return model;
    }

}
