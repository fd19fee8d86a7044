// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android-without-mta): not served by the registry; only what this project calls.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
