/*
 * Implements the remote call model over the ShenlunService proxy from the integration manager held
 * by the base model. The same type and JSON payload can be sent reactively or as a plain Retrofit
 * Call.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.main.mvp.contract.RemoteCallContract;

import io.reactivex.Observable;

import retrofit2.Call;

public class RemoteCallRepository extends me.garrevex.man.mvp.BaseModel implements RemoteCallContract.RemoteCallModel {

    public RemoteCallRepository(me.garrevex.man.integration.IntegrationManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<me.garrevex.man.integration.result.CommonResult> submitRequest(String type, String json) {
        // The type and JSON go to submitFeedback as given, and the Observable is returned without
        // any scheduler or mapping.
        return integrationManager.obtainService(ShenlunService.class).submitFeedback(type, json);
    }

    @Override
    public Call<me.garrevex.man.integration.result.CommonResult> submitCallRequest(String type, String json, String access_token) {
        // Unlike submitRequest, this returns a Retrofit Call, which the caller must execute or
        // enqueue itself. The access token is passed to submitFeedbackWithImage as a third
        // argument.
        return integrationManager.obtainService(ShenlunService.class).submitFeedbackWithImage(type, json, access_token);
    }
}
