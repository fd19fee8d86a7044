/*
 * Model for the interview category contract that adds no requests; it only hands the integration
 * manager to BaseModel.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCategoryContract;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class InterviewCategoryModel extends BaseModel implements InterviewCategoryContract.Model {

    public InterviewCategoryModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }
}
