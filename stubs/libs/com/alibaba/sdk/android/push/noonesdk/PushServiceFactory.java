// Stand-in for Aliyun mobile push (com.aliyun.ams:alicloud-android-push): not served by the registry; only what this project calls.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

/**
 * No push server is reached: register gives this device an id once init has run, bindAccount
 * accepts an account for a registered device, and the callbacks report these outcomes at once.
 * No message ever arrives.
 */
public class PushServiceFactory {
    private static Context context;
    private static final CloudPushService SERVICE = new CloudPushService() {
        String deviceId;

        @Override
        public void register(Context c, CommonCallback callback) {
            if (context == null) {
                callback.onFailed("10001", "PushServiceFactory.init was not called");
                return;
            }
            if (deviceId == null) deviceId = UUID.randomUUID().toString().replace("-", "");
            callback.onSuccess(deviceId);
        }

        @Override
        public void bindAccount(String a, CommonCallback callback) {
            if (deviceId == null) {
                callback.onFailed("10002", "device is not registered");
            } else if (a == null || a.isEmpty()) {
                callback.onFailed("10003", "account is empty");
            } else {
                callback.onSuccess(a);
            }
        }

        @Override
        public void unbindAccount(CommonCallback callback) {
            if (deviceId == null) {
                callback.onFailed("10002", "device is not registered");
            } else {
                callback.onSuccess("");
            }
        }

        @Override
        public void setNotificationSmallIcon(int i) {
        }
    };

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
