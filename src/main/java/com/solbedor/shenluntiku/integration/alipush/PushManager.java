/*
 * Registers the device with the Alibaba cloud push service and ties incoming pushes to the
 * logged-in user's account. init starts registration, and its success callback adds the Xiaomi and
 * Huawei vendor channels, sets the registered flag and then tries bindAccount. bindAccount sends a
 * bind request only after registration has succeeded, while no bind has yet succeeded and the
 * current user has a non-null acUuid. onLogout asks the service to unbind and clears the bound
 * flag. The two flags are shared state written from the SDK's callbacks, so the outcome depends on
 * when those callbacks arrive.
 */
package com.solbedor.shenluntiku.integration.alipush;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.solbedor.shenluntiku.R;
import com.solbedor.shenluntiku.module.common.mvp.model.data.DataHolder.UserInfoManager;

public class PushManager {

    /**
     * Created on the first getInstance call and reused after that.
     */
    private static PushManager instance;
    /**
     * Becomes true only in the register success callback and never goes back to false; bindAccount
     * does nothing until it is true.
     */
    private boolean registered;
    /**
     * Set only when a bind succeeds. unbindAccount acts only while it is true, and onLogout clears
     * it.
     */
    private boolean accountBound;

    public static PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    private PushManager() {
    }

    /**
     * Must run before bindAccount can do anything, because the registered flag stays false until
     * the register callback succeeds. The notification icon is set before register is called.
     */
    public void init(Context context) {
        PushServiceFactory.init(context);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.setNotificationSmallIcon(R.drawable.ic_notification);
        pushService.register(context, new CommonCallback() {

            @Override
            public void onSuccess(String response) {
                // Vendor channels are added only after the cloud channel has registered, so a
                // failed registration leaves them unregistered too.
                registerVendorChannels(context);
                // This must be set before bindAccount, which does nothing while registered is
                // false. That way a user already logged in gets bound here.
                registered = true;
                bindAccount();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("shenluntikuapp",
                        "init cloudchannel failed -- "
                                + "errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }

    /**
     * Called only from the register success callback; passes the MiPush app id and key literals as
     * given.
     */
    private void registerVendorChannels(Context context) {
        MiPushRegister.register(context, "YOUR_MIPUSH_APP_ID",
                "YOUR_MIPUSH_APP_KEY");
        HuaWeiRegister.register(context);
    }

    /**
     * Can be called any number of times, for example after login. accountBound is set only in the
     * success callback, so a failed bind leaves it false and the next call retries with the
     * current user's acUuid.
     */
    public void bindAccount() {
        if (!accountBound && registered && UserInfoManager.getInstance().getUserInfo() != null
                && UserInfoManager.getInstance().getUserInfo().getAcUuid() != null) {
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            pushService.bindAccount(UserInfoManager.getInstance().getUserInfo().getAcUuid(), new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    accountBound = true;
                    Log.d("shenluntikuapp", "bind account success");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.e("shenluntikuapp", "bind account failed :" + errorCode + "---" + errorMessage);
                }
            });
        }
    }

    /**
     * Leaves accountBound unchanged; onLogout is the place that clears it.
     */
    public void unbindAccount() {
        if (accountBound) {
            CloudPushService pushService = PushServiceFactory.getCloudPushService();
            pushService.unbindAccount(new CommonCallback() {
                @Override
                public void onSuccess(String response) {
                    Log.d("shenluntikuapp", "unbind account success");
                }

                @Override
                public void onFailed(String errorCode, String errorMessage) {
                    Log.e("shenluntikuapp", "unbind account failed :" + errorCode + "---" + errorMessage);
                }
            });
        }
    }

    public void onLogout() {
        unbindAccount();
        // Cleared at once, without waiting for the unbind result, so the next bindAccount can
        // bind the next user.
        accountBound = false;
    }
}
