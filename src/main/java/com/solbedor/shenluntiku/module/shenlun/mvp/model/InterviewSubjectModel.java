/*
 * Fetches a filtered, paged set of interview subjects for the interview subject contract, using
 * one stateless ShenlunService call.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewSubjectContract;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class InterviewSubjectModel extends me.garrevex.man.mvp.BaseModel implements InterviewSubjectContract.Model {

    public InterviewSubjectModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<InterviewSubject>> getInterviewSubjects(int examTypeId, int subjectId, int classId, int year, String keyword, int pageNo, int type, int isFree) {
        // All eight filters go to addInterviewPaperContent in the same order. Most are ints, so
        // reordering parameters on either side would silently swap filters without a compile
        // error.
        return integrationManager.obtainService(ShenlunService.class).addInterviewPaperContent(examTypeId, subjectId,classId,year,keyword, pageNo,type,isFree);
    }
}
