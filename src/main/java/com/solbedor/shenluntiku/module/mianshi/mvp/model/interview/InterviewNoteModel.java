/*
 * Empty model bound to the interview home contract: it adds no requests and only passes the
 * integration manager to BaseModel.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewHomeContract;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class InterviewNoteModel extends BaseModel implements InterviewHomeContract.Model {

    public InterviewNoteModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }
}
