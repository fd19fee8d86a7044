/*
 * A broadcast receiver that, on each broadcast delivered to it, creates an IWXAPI for the fixed
 * app id and registers that id. It ignores the intent's contents.
 */
package com.solbedor.shenluntiku.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);

        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }
}
