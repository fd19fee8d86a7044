// Stand-in for Aliyun mobile push (com.aliyun.ams:alicloud-android-push): not served by the registry; only what this project calls.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
