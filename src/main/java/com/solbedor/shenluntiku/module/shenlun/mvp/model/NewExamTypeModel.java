/*
 * Data source for the exam type contract. One call loads exam info for a type through
 * getCNewExamInfo, and the other sends a subject for a course through addUserCourseExam. Both take
 * ShenlunService from the inherited integrationManager and hand back its Observable untouched.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CNewExamTypeContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.CNewExamType;
import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

import io.reactivex.Observable;

public class NewExamTypeModel extends BaseModel implements CNewExamTypeContract.Model {


    public NewExamTypeModel(IntegrationManager integrationManager) {
        super(integrationManager);
    }

    @Override
    public Observable<BaseBean<CNewExamType>> getCNewExamType(int type) {
        return integrationManager.obtainService(ShenlunService.class).getCNewExamInfo(type);
    }

    @Override
    public Observable<CommonResult> getCNewExamSubjects(int subject, int courseId) {

        return integrationManager.obtainService(ShenlunService.class)
                .addUserCourseExam(subject, courseId);
    }
}
