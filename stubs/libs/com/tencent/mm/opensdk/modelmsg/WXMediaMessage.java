// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android-without-mta): not served by the registry; only what this project calls.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;

    public WXMediaMessage(IMediaObject mediaObject) {
    }

    public interface IMediaObject {
    }
}
