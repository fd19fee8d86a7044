/*
 * Records that the user viewed a resource. It unpacks a Readable into its resource type and id,
 * and posts them through recordResourceView.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.bean.Readable;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;

import io.reactivex.Observable;

import me.garrevex.man.mvp.BaseModel;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.result.CommonResult;

public class ReadableModel extends BaseModel implements ReadableContract.Model {

    public ReadableModel(IntegrationManager manager) {
        super(manager);
    }

    @Override
    public Observable<CommonResult> submitReadable(Readable readable) {
        return integrationManager.obtainService(ShenlunService.class).recordResourceView(readable.getResourceType(), readable.getId());
    }
}
