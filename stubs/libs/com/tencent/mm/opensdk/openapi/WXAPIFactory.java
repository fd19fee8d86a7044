// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android-without-mta): not served by the registry; only what this project calls.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat itself is never present here: registering and sending fail (false), as the SDK does when
 * WeChat is not installed, so no share or payment ever completes on its own. A response reaches
 * the handler only through handleIntent, from an intent carrying WeChat's response extras.
 */
public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle extras = intent == null ? null : intent.getExtras();
                if (extras == null || !extras.containsKey("_wxapi_command_type")) return false;
                BaseResp resp = new BaseResp();
                resp.fromBundle(extras);
                handler.onResp(resp);
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
