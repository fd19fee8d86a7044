/*
 * Carries verification code values; with only getters, its fields can be filled only reflectively,
 * for example by JSON parsing, and otherwise stay null.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.io.Serializable;

public class VerCode implements Serializable{

    /**
     * phoneCode :  --验证码
     * phoneCodeTest :  --测试手机号验证码
     * numCode : 0
     */
    private String phoneCode;
    private String phoneCodeTest;
    private String numCode;

    public String getNumCode() {
        return numCode;
    }

    public String getPhoneCode() {
        return phoneCode;
    }

    public String getPhoneCodeTest() {
        return phoneCodeTest;
    }



}
