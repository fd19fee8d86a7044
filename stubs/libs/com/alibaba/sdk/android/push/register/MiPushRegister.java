// Stand-in for Aliyun mobile push (com.aliyun.ams:alicloud-android-push): not served by the registry; only what this project calls.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** The Xiaomi channel only opens on Xiaomi phones' own push service, which is not here: nothing to do. */
public class MiPushRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
