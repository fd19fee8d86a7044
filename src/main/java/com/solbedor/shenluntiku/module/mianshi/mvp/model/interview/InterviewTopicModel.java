/*
 * Empty model implementing the same category contract as InterviewCategoryModel; it adds no
 * requests and only hands the manager to BaseModel.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class InterviewTopicModel extends BaseModel implements InterviewCategoryContract.Model {

    public InterviewTopicModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }
}
