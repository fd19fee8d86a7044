/*
 * Holds a login session: phone, access and refresh tokens, a lifetime in seconds and the login
 * time in milliseconds. isExpires compares the time elapsed since loginTn with expiresIn. The
 * nested StoreBox interface saves and loads the whole object as one JSON string in the "token"
 * preferences file through TokenTypeAdapter.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.bean;

import java.io.Serializable;

import net.orange_box.storebox.annotations.method.ClearMethod;
import net.orange_box.storebox.annotations.method.KeyByString;
import net.orange_box.storebox.annotations.method.TypeAdapter;
import net.orange_box.storebox.annotations.type.FilePreferences;

public class Token implements Serializable {
    private String phone;
    private String accessToken;
    private String refreshToken;
    /**
     * Lifetime in seconds; isExpires multiplies it by 1000 to compare it with milliseconds.
     */
    private long expiresIn;
    /**
     * Start point for isExpires in epoch milliseconds; left at 0 unless setLoginTn is called,
     * which makes the elapsed time the whole current epoch time.
     */
    private long loginTn;

    public void setLoginTn(long loginTn) {
        this.loginTn = loginTn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * True while the time since loginTn is shorter than the lifetime: with expiresIn 7200 it is
     * true for the first 7,200,000 ms after loginTn and false from then on.
     */
    public boolean isExpires() {
        long delta = System.currentTimeMillis() - loginTn;
        return delta < expiresIn * 1000;
    }

    public String getAccessToken() {
        return accessToken;
    }


    public String getPhone() {
        return phone;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @FilePreferences("token")
    public interface TokenPerferences {
        /**
         * Getter and saver share one key and adapter, so a saved token reads back through the same
         * JSON form; clear empties the whole file.
         */
        @TypeAdapter(TokenTypeAdapter.class)
        @KeyByString("key_token")
        Token getToken();

        @KeyByString("key_token")
        @TypeAdapter(TokenTypeAdapter.class)
        void saveToken(Token token);

        @ClearMethod
        void clear();
    }

}
