/*
 * Loads interview exercise detail for the interview exercises contract. It picks one of two
 * ShenlunService calls from the type argument.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercisesDetail;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.InterviewExercisesContract;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class InterviewExercisesModel extends me.garrevex.man.mvp.BaseModel implements InterviewExercisesContract.Model {
    public InterviewExercisesModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<InterviewExercisesDetail>> getInterviewExercisesDetail(int id, int type) {
        //套卷详情接口和题目详情接口
        return type == 0 ? integrationManager.obtainService(ShenlunService.class).getInterviewPaperDetail(id) :
                integrationManager.obtainService(ShenlunService.class).getInterviewExercisesDetail(id, type);
    }
}
