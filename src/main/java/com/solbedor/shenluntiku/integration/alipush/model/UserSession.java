/*
 * Holds an access token, a logged-in flag and a Gson JSON profile, all read through getters only;
 * nothing here assigns them.
 */
package com.solbedor.shenluntiku.integration.alipush.model;

import com.google.gson.JsonObject;

public class UserSession {
    private String accessToken;
    private boolean loggedIn;
    private JsonObject profile;

    public String getAccessToken() {
        return accessToken;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public JsonObject getProfile() {
        return profile;
    }
}
