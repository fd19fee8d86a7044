// Stand-in for Aliyun mobile push (com.aliyun.ams:alicloud-android-push): not served by the registry; only what this project calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    void register(Context context, CommonCallback callback);

    void bindAccount(String account, CommonCallback callback);

    void unbindAccount(CommonCallback callback);

    void setNotificationSmallIcon(int icon);
}
