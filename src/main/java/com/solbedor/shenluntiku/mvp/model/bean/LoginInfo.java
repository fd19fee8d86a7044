/*
 * Bundles the verification info, token and user from a login, read through getters. Java
 * serialization succeeds only if those three field types are serializable too.
 */
package com.solbedor.shenluntiku.mvp.model.bean;

import java.io.Serializable;

public class LoginInfo implements Serializable {
    private LoginVerInfo verify;
    private Token token;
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
