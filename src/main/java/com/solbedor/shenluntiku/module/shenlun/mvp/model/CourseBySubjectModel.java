package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEnrollContract;

import me.garrevex.man.integration.d;

import io.reactivex.Observable;

public class CourseBySubjectModel extends me.garrevex.man.d.a_2 implements CourseEnrollContract.Model {

    public CourseBySubjectModel(d manager) {
        super(manager);
    }

    /**
     * Sends courseId then subjectId, both as strings, to sendEssayReport. Swapping them changes
     * the request.
     */
    @Override
    public Observable<me.garrevex.man.integration.c.a_2> enrollCourse(String courseId, String subjectId) {
        return a.a(ShenlunService.class).sendEssayReport(courseId, subjectId);
    }
}
