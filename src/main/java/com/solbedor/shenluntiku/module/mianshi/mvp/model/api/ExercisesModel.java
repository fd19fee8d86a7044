/*
 * Fetches interview exercise detail for the detail screen. fetchExercisesDetail picks one of two
 * ShenlunService requests by type. On each call it gets the service from the IntegrationManager
 * held by BaseModel, then returns that request's Observable unchanged, with no mapping or error
 * handling added here.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.api;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interviewdetail.InterviewDetailContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;

import io.reactivex.Observable;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class ExercisesModel extends BaseModel implements InterviewDetailContract.Model {
    public ExercisesModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<InterviewExercisesDetail>> fetchExercisesDetail(int id, int type) {
        // Only type 0 calls the paper request, and that request gets id alone, so type is dropped.
        // Any other value goes to the second request with both arguments, negative types included;
        // for example, id 12 with type 3 becomes getInterviewExercisesDetail(12, 3).
        if (type == 0) {//面试试卷
            return integrationManager.obtainRetrofitService(ShenlunService.class).getInterviewPaperDetail(id);
        } else {
            return integrationManager.obtainRetrofitService(ShenlunService.class).getInterviewExercisesDetail(id, type);
        }
    }
}
