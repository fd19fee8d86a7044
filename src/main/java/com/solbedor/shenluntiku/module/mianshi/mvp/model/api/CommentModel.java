/*
 * Model for the interview-blank screen that adds no request methods of its own; it only hands the
 * IntegrationManager to BaseModel.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.api;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewBlankContract;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class CommentModel extends BaseModel implements InterviewBlankContract.Model {
    public CommentModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }
}
