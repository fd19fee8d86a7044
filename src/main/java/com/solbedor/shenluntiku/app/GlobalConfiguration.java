/*
 * Configures the shared network stack at startup. applyOptions sets the base URL and a NetConfig.
 * Its onRequest adds signed headers to each outgoing request and logs it, and its onResponse lets
 * status 200 through and turns every other status into an HttpError built from the response body.
 * registerComponents registers three service interfaces with the IntegrationManager.
 */
package com.solbedor.shenluntiku.app;

import android.content.Context;

import com.google.gson.Gson;
import com.logger.core.Logger;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ExamDataApi;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.ShenlunService;
import com.solbedor.shenluntiku.module.common.mvp.model.data.api.StsTokenService;
import com.solbedor.shenluntiku.util.RequestSigner;

import java.io.IOException;

import me.garrevex.man.module.ApiConfig;
import me.garrevex.man.integration.AppInitializer;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.net.NetConfig;
import me.garrevex.man.net.error.ErrorInfo;
import me.garrevex.man.net.error.HttpError;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局配置 可修改网络 网络请求头 网络返回数据的拦截 网络请求的配置
 * <br/>
 */

public class GlobalConfiguration implements AppInitializer {

    @Override
    public void applyOptions(Context context, ApiConfig.Builder builder) {
        builder.baseUrl("http://api.app.example/").netConfig(new NetConfig() {
            @Override
            public Response onResponse(String responseString, Interceptor.Chain chain,
                                       Response response) throws IOException {
                int code = response.code();
                //拦截器结果
                Logger.logObject("响应code:" + code);
                Logger.logMessage(responseString);
                // Only exactly 200 passes; other 2xx codes such as 204 are also turned into errors
                // below.
                if (code == 200) {
                    return response;
                }
                // Starts from the HTTP code and a generic "network error, please retry" message,
                // which stand if the body is empty or not JSON.
                ErrorInfo errorInfo = new ErrorInfo(code, "网络异常,请重试");
                if (responseString != null && !responseString.isEmpty()) {
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        // Fields are read in order, so a body like {"status_code":4001} with no
                        // message keeps code 4001, but the default message stays when getString
                        // throws.
                        errorInfo.setCode(jsonObject.getInt("status_code"));
                        errorInfo.setMessage(jsonObject.getString("message"));
                    } catch (JSONException e) {

                    }

                }

                throw new HttpError(errorInfo);
            }

            @Override
            public Request onRequest(Interceptor.Chain chain, Request request) {
                // Starts from chain.request(), not the request parameter, then adds the signing
                // headers before building.
                Request.Builder requestBuilder = chain.request().newBuilder();
                RequestSigner.addSignedHeaders(requestBuilder);
                Request successRequest = requestBuilder.build();
                Logger.logMessage(new Gson().toJson(successRequest));
                return successRequest;
            }

        });
    }

    @Override
    public void registerComponents(Context context, IntegrationManager manager) {
        manager.registerServices(ShenlunService.class);
        manager.registerServices(StsTokenService.class);
        manager.registerServices(ExamDataApi.class);
    }


}
