/*
 * Connects the subject analysis contract to ShenlunService through three stateless calls keyed by
 * an int id. getCourseArticles loads a SubjectAnalysisDetail, addArticleContent posts a note, and
 * updateCourseContent submits the analysis.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.shenlun.mvp.contract.SubjectAnalysisContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.bean.SubjectAnalysisDetail;

import me.garrevex.man.integration.IntegrationManager;

import io.reactivex.Observable;

public class SubjectAnalysisModel extends me.garrevex.man.mvp.BaseModel implements SubjectAnalysisContract.Model {

    public SubjectAnalysisModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<BaseBean<SubjectAnalysisDetail>> getSubjectAnalysis(int id) {
        return integrationManager.obtainService(ShenlunService.class).getCourseArticles(id);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> submitAnalysisNote(int id, int recommendId, String content) {
        // id, recommendId and content are forwarded in that order. content is not checked for null
        // or length here.
        return integrationManager.obtainService(ShenlunService.class).addArticleContent(id,recommendId,content);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> submitSubjectAnalysis(int id) {
        // Only the id is sent. This class keeps nothing from an earlier submitAnalysisNote call
        // and resends nothing.
        return integrationManager.obtainService(ShenlunService.class).updateCourseContent(id);
    }
}
