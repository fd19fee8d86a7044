/*
 * Pairs a model that sends a typed JSON payload, either as an Observable or as a Retrofit Call
 * that also carries an access token, with a view that only learns a result arrived.
 */
package com.solbedor.shenluntiku.module.main.mvp.contract;

import io.reactivex.Observable;

import retrofit2.Call;

public interface RemoteCallContract {

    interface RemoteCallModel extends me.garrevex.man.mvp.IModel {

        Observable<me.garrevex.man.integration.result.CommonResult> submitRequest(String type, String json);

        Call<me.garrevex.man.integration.result.CommonResult> submitCallRequest(String type, String json, String access_token);

    }

    interface RemoteCallView extends me.garrevex.man.mvp.IView {

        void displayResult();

    }

}
