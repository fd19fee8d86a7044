/*
 * Model for the exam report contract. It keeps no state of its own. getExamReport passes its seven
 * arguments, in the same order, to addCourseExamInfo on the ShenlunService that the inherited
 * integration manager supplies, and returns that call's Observable unchanged.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class AnswerModel extends me.garrevex.man.mvp.BaseModel implements ExamReportContract.Model {

    public AnswerModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> getExamReport(int examTypeId, long practiceAreaId, long placeAreaId, long volume, long foodSafetyIndustryDomainId, int volumeVersion, int year) {
        return integrationManager.obtainService(ShenlunService.class).addCourseExamInfo(examTypeId, practiceAreaId, placeAreaId,volume, foodSafetyIndustryDomainId, volumeVersion,year);
    }
}
