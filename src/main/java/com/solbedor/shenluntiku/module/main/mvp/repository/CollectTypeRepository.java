/*
 * Implements the collect-type model by forwarding to the ShenlunService proxy taken from the
 * integration manager held by the base model.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.BaseBean;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.CollectType;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;

import io.reactivex.Observable;

import java.util.List;

public class CollectTypeRepository extends me.garrevex.man.mvp.BaseModel implements CollectTypeContract.CollectTypeModel {

    public CollectTypeRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean<List<CollectType>>> loadCollectTypes() {
        // The model and service methods have different names, but the BaseBean list comes back
        // untouched, with no scheduler or mapping applied.
        return integrationManager.obtainService(ShenlunService.class).getCollectTypes();
    }
}
