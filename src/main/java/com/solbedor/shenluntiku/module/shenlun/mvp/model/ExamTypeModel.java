/*
 * Serves the exam type contract with two stateless ShenlunService calls. getKcExamType fetches
 * KCExamType data through getKcExamInfo. getKcExamSubjects sends an id and an exam info id through
 * addUserCourseExams.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.KcExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.KCExamType;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class ExamTypeModel extends me.garrevex.man.mvp.BaseModel implements KcExamTypeContract.Model {

    public ExamTypeModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<KCExamType>> getKcExamType(int id) {
        return integrationManager.obtainService(ShenlunService.class).getKcExamInfo(id);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> getKcExamSubjects(int id, String examInfoId) {
        // This returns a CommonResult from addUserCourseExams rather than a list of subjects.
        // examInfoId is passed through as a string, unchecked.
        return integrationManager.obtainService(ShenlunService.class).addUserCourseExams(id, examInfoId);
    }
}
