package me.garrevex.man.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Lets the app see every request before it is sent and every response before it is parsed.
 * Requests can be redirected to another server (see {@link #redirectTo}), for tests and local
 * runs; the host they were meant for travels in the header {@link #ORIGINAL_HOST}.
 */
public abstract class NetConfig {

    public static final NetConfig DEFAULT = new NetConfig() {
    };

    public static final String ORIGINAL_HOST = "X-Original-Host";

    private HttpUrl redirect;

    /**
     * Sends every request to the scheme, host and port of {@code server}; null sends them where
     * they were addressed.
     */
    public void redirectTo(HttpUrl server) {
        this.redirect = server;
    }

    public Request onRequest(Interceptor.Chain chain, Request request) {
        return request;
    }

    /**
     * May return the response, or throw to fail the call.
     */
    public Response onResponse(String responseString, Interceptor.Chain chain, Response response) throws IOException {
        return response;
    }

    /**
     * Called by the client for every request: the app's onRequest, then the redirect.
     */
    public final Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
        Request result = onRequest(chain, request);
        if (redirect == null) {
            return result;
        }
        HttpUrl url = result.url();
        return result.newBuilder()
                .url(url.newBuilder().scheme(redirect.scheme()).host(redirect.host()).port(redirect.port()).build())
                .header(ORIGINAL_HOST, url.host())
                .build();
    }
}
