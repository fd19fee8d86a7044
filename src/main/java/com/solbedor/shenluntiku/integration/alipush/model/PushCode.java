/*
 * Holds one integer code readable through getCode; nothing here sets it.
 */
package com.solbedor.shenluntiku.integration.alipush.model;

public class PushCode {
    private int code;

    public int getCode() {
        return code;
    }
}
