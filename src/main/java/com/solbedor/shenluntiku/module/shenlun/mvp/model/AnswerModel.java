package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.ExamReportContract;

import me.garrevex.man.integration.d;

import io.reactivex.Observable;

public class AnswerModel extends me.garrevex.man.d.a_2 implements ExamReportContract.Model {

    public AnswerModel(d manager) {
        super(manager);
    }

    /**
     * All seven arguments go to addCourseExamInfo in the same order. The area ids, volume and
     * domain id stay long, so no narrowing happens here.
     */
    @Override
    public Observable<me.garrevex.man.integration.c.a_2> getExamReport(int examTypeId, long practiceAreaId, long placeAreaId, long volume, long foodSafetyIndustryDomainId, int volumeVersion, int year) {
        return a.a(ShenlunService.class).addCourseExamInfo(examTypeId, practiceAreaId, placeAreaId,volume, foodSafetyIndustryDomainId, volumeVersion,year);
    }
}
