package com.solbedor.shenluntiku.wxapi.model;

/**
 * The WeChat pay parameters the server signs for an order; WeChatManager.pay copies them into a
 * PayReq.
 */
public class WeChatPay {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageName;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
