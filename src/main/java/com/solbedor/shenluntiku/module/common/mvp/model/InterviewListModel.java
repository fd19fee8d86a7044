/*
 * Loads the full interview list from ShenlunService with no parameters; the presenter receives an
 * Observable of a BaseBean that wraps the InterviewModel list.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.InterviewContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.bean.InterviewModel;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class InterviewListModel extends BaseModel implements InterviewContract.Model {

    public InterviewListModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<List<InterviewModel>>> loadInterviews() {
        return integrationManager.obtainService(ShenlunService.class).getInterviewModels();
    }
}
