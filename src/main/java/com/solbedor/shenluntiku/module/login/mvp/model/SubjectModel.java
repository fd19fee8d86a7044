/*
 * Backs the exam-selection contract with four network calls. Each is forwarded one to one to a
 * ShenlunService method obtained from the shared IntegrationManager and returned as that service's
 * Observable.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.IdAndCon;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ResponseMsg;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.login.mvp.contract.ExamSelectContract;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class SubjectModel extends BaseModel implements ExamSelectContract.Model {
    public SubjectModel(IntegrationManager manager) {
        super(manager);
    }


    @Override
    public Observable<BaseBean<List<IdAndCon>>> loadExamList() {
        return integrationManager.obtainRetrofitService(ShenlunService.class).getSafeQuestions();
    }

    @Override
    public Observable<BaseBean<ResponseMsg>> submitExam(int userid, String exams) {
        return integrationManager.obtainRetrofitService(ShenlunService.class).saveSafeQuestion(userid, exams);
    }

    @Override
    public Observable<BaseBean<ResponseMsg>> updateExam(int config_type_id, String oldConfigs) {
        return integrationManager.obtainRetrofitService(ShenlunService.class).checkSafeQuestion(config_type_id, oldConfigs);
    }

    @Override
    public Observable<BaseBean<ResponseMsg>> deleteExam(int config_type_id) {
        return integrationManager.obtainRetrofitService(ShenlunService.class).updateTrustClient(config_type_id);
    }
}
