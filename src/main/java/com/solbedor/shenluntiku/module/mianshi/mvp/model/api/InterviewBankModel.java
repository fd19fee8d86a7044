/*
 * Model for the interview detail base contract. It declares no methods of its own and only passes
 * the IntegrationManager up to BaseModel.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.api;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailBaseContract;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class InterviewBankModel extends BaseModel implements InterviewDetailBaseContract.Model {
    public InterviewBankModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }
}
