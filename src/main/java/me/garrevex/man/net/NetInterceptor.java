package me.garrevex.man.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Hands each response, with its body read as text, to {@link NetConfig#onResponse}. The body stays
 * readable for the converter.
 */
public class NetInterceptor implements Interceptor {

    private static final long MAX_BODY = 8 * 1024 * 1024;

    private final NetConfig netConfig;

    public NetInterceptor(NetConfig netConfig) {
        this.netConfig = netConfig;
    }

    /** The client less this rule, for hosts whose answers the caller reads itself; its other interceptors (the redirect) stay. */
    public static OkHttpClient without(OkHttpClient client) {
        OkHttpClient.Builder builder = client.newBuilder();
        builder.interceptors().removeIf(interceptor -> interceptor instanceof NetInterceptor);
        return builder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String body = response.body() == null ? null : response.peekBody(MAX_BODY).string();
        return netConfig.onResponse(body, chain, response);
    }
}
