/*
 * Groups the token, verify and user objects. Java serialization of this class also needs Token,
 * LoginVerInfo and UserInfo to be Serializable whenever those fields are non-null.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.io.Serializable;

/**
 * 用户相关的登录信息
 */

public class LoginInfo implements Serializable {
    private Token token;
    private LoginVerInfo verify;
    private UserInfo user;

    public Token getToken() {
        return token;
    }

    public LoginVerInfo getVerify() {
        return verify;
    }

    public UserInfo getUser() {
        return user;
    }
}
