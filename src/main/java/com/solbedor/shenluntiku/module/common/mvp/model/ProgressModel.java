/*
 * Implements the count contract by sending a datum status update: loadCount forwards datumId and
 * status to ShenlunService.updateDatumStatus and returns its CommonResult Observable unchanged.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.CountContract;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class ProgressModel extends BaseModel implements CountContract.Model {


    public ProgressModel(IntegrationManager manager) {
        super(manager);
    }

    /**
     * Both ints pass through with no range check; which status values are accepted is decided by
     * the service.
     */
    @Override
    public Observable<CommonResult> loadCount(int datumId,int status) {
        return integrationManager.obtainService(ShenlunService.class)
                .updateDatumStatus(datumId,status);
    }
}
