/*
 * Calls the service's addInterviewPaperContent request with the ids, uid and timing values passed
 * in, and yields the InterviewSubject it returns. fetchSubjects gets ShenlunService from the
 * IntegrationManager on each call and returns the Observable without mapping or error handling.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.api;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewSubjectDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

import io.reactivex.Observable;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class SubjectModel extends BaseModel implements InterviewSubjectDetailContract.Model {
    public SubjectModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<InterviewSubject>> fetchSubjects(int uepId, int pfbId, int ssId, int uesid, String uid, int readTime, int answerTime, int thinkTime) {
        // The arguments are positional, and all but uid are ints. Swapping two of them, such as
        // readTime and thinkTime, still compiles, so keep this order in step with the service
        // method.
        return integrationManager.obtainRetrofitService(ShenlunService.class).addInterviewPaperContent(uepId, pfbId, ssId, uesid, uid, readTime, answerTime, thinkTime);
    }
}
