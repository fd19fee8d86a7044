/*
 * Model that loads the detail of one interview exercise group, choosing between two ShenlunService
 * endpoints according to the isOfficial flag.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;

import io.reactivex.Observable;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class InterviewExercisesDetailModel extends BaseModel implements InterviewExercisesDetailContract.Model {

    public InterviewExercisesDetailModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }

    @Override
    public Observable<BaseBean<InterviewExercisesDetail>> fetchExercisesDetail(int groupId, int isOfficial) {
        // An isOfficial of 0 selects getInterviewPaperDetail with only groupId. Any other value,
        // for example 1 or -1, goes to getInterviewExercisesDetail together with the flag. Both
        // paths return the same BaseBean type, so the result does not show which one ran.
        if (isOfficial == 0) {
            return integrationManager.obtainService(ShenlunService.class).getInterviewPaperDetail(groupId);
        } else {
            return integrationManager.obtainService(ShenlunService.class).getInterviewExercisesDetail(groupId, isOfficial);

        }
    }
}
