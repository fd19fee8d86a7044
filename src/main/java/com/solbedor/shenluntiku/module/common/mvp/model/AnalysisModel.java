/*
 * Fetches analysis listings for presenters by turning each contract call into one ShenlunService
 * request, obtained from the inherited integration manager. All three methods pass their single
 * string straight to the service. Each returns the service's Observable of a paged Analysis list
 * unchanged, without caching or mapping.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class AnalysisModel extends BaseModel implements AnalysisContract.Model {


    public AnalysisModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * Maps to the service's loadAnalysisItems, passing keyword as is.
     */
    @Override
    public Observable<PagingBean<List<Analysis>>> loadAnalysisList(String keyword) {
        return integrationManager.obtainService(ShenlunService.class)
                .loadAnalysisItems(keyword);
    }

    /**
     * Maps to the service's loadAnalysisPage with the same keyword.
     */
    @Override
    public Observable<PagingBean<List<Analysis>>> loadAnalysisDetail(String keyword) {
        return integrationManager.obtainService(ShenlunService.class)
                .loadAnalysisPage(keyword);
    }

    /**
     * The type string reaches the service's loadAnalysisList untouched.
     */
    @Override
    public Observable<PagingBean<List<Analysis>>> loadAnalysisByType(String type){
        return integrationManager.obtainService(ShenlunService.class)
                .loadAnalysisList(type);
    }
}
