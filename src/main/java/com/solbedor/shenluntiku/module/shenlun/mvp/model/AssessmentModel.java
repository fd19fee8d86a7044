/*
 * Fetches and submits assessments through ShenlunService. getAssessment picks one of four service
 * calls from the numeric type and, for type 3, the id. submitAssessment passes the type and the
 * answered SubjectInfo list straight to submitAssessAnswers. Neither method keeps state between
 * calls.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Assessment;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.SubjectInfo;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.AssessmentContract;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

import java.util.List;

public class AssessmentModel extends me.garrevex.man.mvp.BaseModel implements AssessmentContract.Model {

    public AssessmentModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * Type 1 uses getDoingAssess and type 4 uses getCourseAssess. Types 2 and 3 share
     * getRecommendAssess when id is nonzero. Because of the null return, callers must check before
     * subscribing.
     */
    @Override
    public Observable<BaseBean<Assessment>> getAssessment(int type, int id) {
        //按类型选择接口，未知类型返回 null
        if (type == 1) {
            return integrationManager.obtainService(ShenlunService.class).getDoingAssess(id);
        } else if (type == 2) {
            // Type 2 does not check id. An id of 0 still goes to getRecommendAssess(0), unlike
            // type 3, which sends 0 to getChoiceAssess.
            return integrationManager.obtainService(ShenlunService.class).getRecommendAssess(id);
        } else if (type == 3) {
            //id 为 0 时走单独的接口
            if (id != 0)
                return integrationManager.obtainService(ShenlunService.class).getRecommendAssess(id);
            else return integrationManager.obtainService(ShenlunService.class).getChoiceAssess();

        } else if (type == 4) {
            return integrationManager.obtainService(ShenlunService.class).getCourseAssess(id);
        }
        return null;
    }

    @Override
    public Observable<BaseBean<Assessment>> submitAssessment(int type, List<SubjectInfo> questions) {
        // The type is forwarded as-is and is not run through the branch table that getAssessment
        // uses. Callers pass the same int meaning they used when loading.
        return integrationManager.obtainService(ShenlunService.class).submitAssessAnswers(type, questions);
    }
}
