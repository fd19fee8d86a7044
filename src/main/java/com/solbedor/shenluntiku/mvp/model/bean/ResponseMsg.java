/*
 * Holds a single msg string, readable only through getMsg.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

public class ResponseMsg {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
