/*
 * Holds one message text; getMsg() returns null until msg is written.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

public class ResponseMsg {

    /**
     * 消息文本
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
