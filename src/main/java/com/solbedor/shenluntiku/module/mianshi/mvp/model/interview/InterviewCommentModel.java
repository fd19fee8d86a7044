/*
 * Model for an interview proposition's comments: it fetches the comment data for one proposition
 * id and submits a new evaluation. Both requests go through ShenlunService, which is looked up on
 * each call via the integration manager, and the service Observables are returned unchanged.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCommentContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewComment;

import io.reactivex.Observable;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;
import me.garrevex.man.mvp.BaseModel;

public class InterviewCommentModel extends BaseModel implements InterviewCommentContract.Model {

    public InterviewCommentModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }

    @Override
    public Observable<BaseBean<InterviewComment>> fetchInterviewComment(int propositionId) {
        return integrationManager.obtainService(ShenlunService.class).getInterviewComment(propositionId);
    }

    @Override
    public Observable<CommonResult> submitComment(int propositionId, String content, String pic) {
        // Content and pic go to submitInterviewEvaluate as given, so accepting or rejecting empty
        // text or a null picture is left to the service.
        return integrationManager.obtainService(ShenlunService.class).submitInterviewEvaluate(propositionId, content, pic);
    }
}
