/*
 * Serves the analysis search page: loadAnalysisPage obtains the ShenlunService through the
 * integration manager and returns its paged Analysis Observable for the given keyword.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisPageContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Analysis;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import java.util.List;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;

public class AnalysisSearchModel extends BaseModel implements AnalysisPageContract.Model {


    public AnalysisSearchModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * Calls the service's loadAnalysisItems, the same request AnalysisModel.loadAnalysisList
     * makes, rather than the service's loadAnalysisPage.
     */
    @Override
    public Observable<PagingBean<List<Analysis>>> loadAnalysisPage(String keyword) {
        return integrationManager.obtainService(ShenlunService.class)
                .loadAnalysisItems(keyword);
    }
}
