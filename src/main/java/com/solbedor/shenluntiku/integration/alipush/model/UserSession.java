package com.solbedor.shenluntiku.integration.alipush.model;

import com.google.gson.k;

/**
 * Read-only holder of an access token, a login flag and a profile; it has no setters.
 */
public class UserSession {
    private String accessToken;
    private boolean loggedIn;
    private k profile;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public k getProfile() {
        return profile;
    }
}
