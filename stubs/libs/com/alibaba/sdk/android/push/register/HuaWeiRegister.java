// Stand-in for Aliyun mobile push (com.aliyun.ams:alicloud-android-push): not served by the registry; only what this project calls.
package com.alibaba.sdk.android.push.register;

import android.content.Context;

/** The Huawei channel only opens on Huawei phones' own push service, which is not here: nothing to do. */
public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
