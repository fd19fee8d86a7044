/*
 * Holds the login token in memory and persists it through a StoreBox preferences interface.
 * setToken only replaces the cached token and stamps its login time, so saveToken must follow to
 * write it. getToken falls back to the stored copy when nothing is cached.
 */
package com.solbedor.shenluntiku.module.common.mvp.model.data.b;

import com.solbedor.shenluntiku.module.common.mvp.model.bean.Token;

import me.garrevex.man.util.ContextUtils;

import net.orange_box.storebox.StoreBox;

public class TokenManager {

    private static TokenManager instance;

    private Token.TokenPerferences preferences;


    private Token token;


    public static TokenManager getInstance() {

        if (instance == null) {
            instance = new TokenManager();
        }
        return instance;
    }






    private TokenManager() {
        preferences = StoreBox.create(ContextUtils.getContext(), Token.TokenPerferences.class);

    }


    /**
     * Reads the stored token, not the cached field, so a token that was set but not yet saved does
     * not count.
     */
    public boolean isLoggedIn() {
        return loadToken() != null;
    }

    /**
     * token must not be null, since its login time is set right away.
     */
    public void setToken(Token token) {

        this.token=token;
        this.token.setLoginTn(System.currentTimeMillis());
    }

    public void saveToken() {
        if (token!=null){
            preferences.saveToken(token);
        }
    }

    public String getAccessToken() {
        return getToken() != null ? getToken().getAccessToken() : null;
    }

    public void clearToken(){
        if (preferences!=null){
            // Writes an empty token rather than clear(): StoreBox's listener fails on the null key
            // that Android 11 and later report for a cleared file.
            preferences.saveToken(null);
        }
        token=null;
    }


    /**
     * The first loaded token stays cached until setToken or clearToken replaces it.
     */
    public  Token getToken() {
        if (token==null){
            token=loadToken();
        }
        return token;
    }


    private  Token loadToken() {
        return preferences != null ? preferences.getToken() : null;
    }


}
