/*
 * Model for interview subject lists: one call sends a set of filter and paging values to
 * ShenlunService and hands back the service Observable unchanged.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewSubject;

import io.reactivex.Observable;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class InterviewSubjectModel extends BaseModel implements InterviewSubjectContract.Model {

    public InterviewSubjectModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }

    @Override
    public Observable<BaseBean<InterviewSubject>> fetchSubjects(int cateGoryId, int gradeId, int id1, int id2, String title,
            int page, int aData, int status) {
        // All eight arguments, cateGoryId through status, are forwarded to
        // addInterviewPaperContent in declared order. Swapping any two ints would still compile
        // but would send the wrong filters.
        return integrationManager.obtainService(ShenlunService.class).addInterviewPaperContent(cateGoryId, gradeId, id1, id2, title, page, aData, status);
    }
}
