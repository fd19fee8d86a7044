/*
 * Retrieves exam-and-post data from ExamDataApi for the ExamAndPostContract. loadExamAndPost
 * obtains that service from the integration manager and returns the Observable from
 * getInterviewOccupations for the given type, wrapped as BaseBean of BaseData of ExamAndPost.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamAndPostContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseData;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.ExamAndPost;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ExamDataApi;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class ExamAndPostModel extends BaseModel implements ExamAndPostContract.Model {


    public ExamAndPostModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * The type argument is forwarded unchanged to getInterviewOccupations.
     */
    @Override
    public Observable<BaseBean<BaseData<ExamAndPost>>> loadExamAndPost(int type) {
        return integrationManager.obtainService(ExamDataApi.class)
                .getInterviewOccupations(type);
    }
}
