/*
 * Model for the interview exercise list: it asks ShenlunService, obtained through the integration
 * manager, for one paged list and returns that Observable of a PagingBean wrapping a list of
 * exercises.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewExercisesContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewExercises;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.mvp.BaseModel;

public class InterviewExercisesModel extends BaseModel implements InterviewExercisesContract.Model {

    public InterviewExercisesModel(IntegrationManager integrationManager) {
        super(integrationManager);

    }

    @Override
    public Observable<PagingBean<List<InterviewExercises>>> fetchExercises(String keyword) {
        // The parameter named keyword is the only argument to loadInterviewExercisesPage and is
        // forwarded untouched.
        return integrationManager.obtainService(ShenlunService.class).loadInterviewExercisesPage(keyword);
    }
}
