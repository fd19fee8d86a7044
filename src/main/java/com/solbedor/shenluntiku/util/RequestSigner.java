package com.solbedor.shenluntiku.util;

import com.solbedor.shenluntiku.module.common.mvp.model.data.b.TokenManager;

import okhttp3.Request;

/**
 * Adds the login token to each request: "Authorization: Bearer &lt;accessToken&gt;". The token is the one
 * TokenManager holds (set at login, before it is saved); without one the request goes out as is, and the
 * server answers 401 where a login is needed.
 */
public class RequestSigner {

    public static final String HEADER_AUTHORIZATION = "Authorization";

    public static void addSignedHeaders(Request.Builder builder) {
        String accessToken = TokenManager.getInstance().getAccessToken();
        if (accessToken != null && !accessToken.isEmpty()) {
            builder.header(HEADER_AUTHORIZATION, "Bearer " + accessToken);
        }
    }
}
