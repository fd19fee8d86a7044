/*
 * Implements course enrollment for the enroll contract. It forwards courseId and subjectId, both
 * strings, to sendEssayReport on ShenlunService.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class CourseBySubjectModel extends me.garrevex.man.mvp.BaseModel implements CourseEnrollContract.Model {

    public CourseBySubjectModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> enrollCourse(String courseId, String subjectId) {
        // The Observable is returned without added operators, so threading and error handling are
        // left to the subscriber.
        return integrationManager.obtainService(ShenlunService.class).sendEssayReport(courseId, subjectId);
    }
}
