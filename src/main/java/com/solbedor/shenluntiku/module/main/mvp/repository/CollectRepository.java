/*
 * Implements the collection model as a pass-through to the ShenlunService proxy, which it gets
 * from the integration manager held by the base model.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectDetail;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.PagingBean;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;

import io.reactivex.Observable;

import java.util.List;

public class CollectRepository extends me.garrevex.man.mvp.BaseModel implements CollectContract.CollectModel {

    /**
     * The integration manager goes to the base model, which keeps it as the integrationManager
     * field that every call below reads.
     */
    public CollectRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PagingBean<List<CollectDetail>>> loadCollectDetails(String url) {
        // No scheduler or mapping is applied, so subscribing, threading and error handling are
        // left to the caller.
        return integrationManager.obtainService(ShenlunService.class).loadCollectDetails(url);
    }

}
