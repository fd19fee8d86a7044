package com.solbedor.shenluntiku.module.common.mvp.model.bean;

/**
 * The answer to confirming an order: ret 1 goes on to payment; with ret 0, errorCode tells why
 * ("10" the order is closed, "20" fix it and retry) and msg says it.
 */
public class OrderStatus {
    private int ret;

    private String errorCode;

    private String msg;

    public int getRet() {
        return ret;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
