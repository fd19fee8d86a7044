/*
 * Loads exam paper lists from ShenlunService, either the full set or those of one course. Both
 * methods obtain the service from the integration manager on each call and return its
 * BaseBean-wrapped AATExamPaper list Observable unchanged.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamPaperContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.AATExamPaper;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class ExamPaperModel extends BaseModel implements ExamPaperContract.Model {


    public ExamPaperModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * No filter: maps to getAatPapers.
     */
    @Override
    public Observable<BaseBean<List<AATExamPaper>>> loadAllPapers() {
        return integrationManager.obtainService(ShenlunService.class)
                .getAatPapers();
    }

    /**
     * courseId goes to getCourseAttPapers; the model does not check it.
     */
    @Override
    public Observable<BaseBean<List<AATExamPaper>>> loadPapers(int courseId) {
        return integrationManager.obtainService(ShenlunService.class)
                .getCourseAttPapers(courseId);
    }
}
