/*
 * An Activity that receives WeChat SDK callbacks for messages the app sent. Both onCreate and
 * onNewIntent pass the current intent to the IWXAPI with this Activity as handler, and the SDK
 * answers through onReq or onResp. onReq ignores requests. onResp shows a toast for the result
 * code, posts an event only on success, and closes the Activity.
 */
package com.solbedor.shenluntiku.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.EventBusTag;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.garrevex.man.util.ToastUtils;
import me.garrevex.man.integration.EventManager;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initApi();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent now being handled. The api used here
        // is the one initApi created in onCreate.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    private void initApi() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // Only a successful send posts WECHAT_SHARE_SUCCESS to EventManager; cancel,
                // denial and other codes only show a toast.
                EventManager.getInstance().post(EventBusTag.WECHAT_SHARE_SUCCESS);
                ToastUtils.show("发送成功");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.show("发送取消");

                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                ToastUtils.show("发送被拒绝");

                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                ToastUtils.show("不支持错误");
                break;
            default:
                ToastUtils.show("发送返回");
                break;
        }
        // finish runs after every branch, including default, so the Activity closes after each
        // response.
        finish();
    }
}
