/*
 * An Activity that receives the WeChat SDK's answer to a request, logs the code and message, and
 * forwards an integer through EventManager before closing. It shows the pay_result layout and
 * passes both the launch intent and any later intent from onNewIntent to the IWXAPI, with itself
 * as handler.
 */
package com.solbedor.shenluntiku.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.logging.logger.Logger;
import com.solbedor.shenluntiku.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.garrevex.man.integration.EventManager;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the new intent before the api created in onCreate handles
        // it.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    //app发送消息给微信，处理返回消息的回调
    @Override
    public void onResp(BaseResp resp) {
        Logger.log((Object) ("onPayFinish, errCode = " + resp.errCode + "    errString = " + resp.errStr));
        // Code 0 posts 8000 when the response type is COMMAND_PAY_BY_WX and 8005 otherwise. Code
        // -2 posts 8010, and any other code also posts 8005, so 8005 covers both a non-pay success
        // and every unlisted code.
        switch (resp.errCode) {
            case 0://支付成功
                if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
                    //微信支付成功后 传递出去
                    EventManager.getInstance().post(8000);
                }else {
                    EventManager.getInstance().post(8005);
                }
                break;
            case -2://用户取消支付
                EventManager.getInstance().post(8010);

                break;
            default:
                EventManager.getInstance().post(8005);
                break;
        }


        // Runs after every branch, so the Activity closes once a response is handled.
        finish();
    }
}
