/*
 * Holds the recipes for the networking stack. Settings flow one way: provideClientConfig fixes
 * timeouts and retry, provideOkHttpClient copies them onto the builder along with the cookie jar
 * and two interceptors, and the Retrofit methods wrap that client. Some methods return their
 * argument unchanged, so one object can be bound under two types.
 */
package me.garrevex.man.module;

import android.app.Application;

import java.util.concurrent.TimeUnit;

import me.garrevex.man.di.config.ClientConfig;
import me.garrevex.man.integration.DataService;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.converter.GsonAdapters;
import me.garrevex.man.net.NetConfig;
import me.garrevex.man.net.NetInterceptor;
import me.garrevex.man.net.cookie.CookieStore;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求相关配置
 */
public class NetworkModule {


    /**
     * Retrofit.Builder.baseUrl rejects a URL whose path does not end in a slash. It also sets the
     * URL on the builder passed in, which stays changed after build().
     */
    Retrofit provideRetrofit(Retrofit.Builder builder, HttpUrl url) {

        return builder.baseUrl(url).build();
    }


    /**
     * 提供OkHttpClient
     * 对OkHttpClient进行配置
     * 参考{@link NetConfig}的实现
     */
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder, ClientConfig clientConfig, NetConfig netConfig) {

        // Timeouts are in seconds. With the defaults from provideClientConfig, connect is 30 s, read
        // is 60 s and write is 300 s.
        builder.writeTimeout(clientConfig.getWriteTimeout(), TimeUnit.SECONDS)
                .connectTimeout(clientConfig.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(clientConfig.getReadTimeout(), TimeUnit.SECONDS)
                .retryOnConnectionFailure(clientConfig.isRetryOnConnectionFailure())
                .cookieJar(clientConfig.getCookieJar())
                /*
                 调用一次真正的请求执行方法
                 */
                        .addInterceptor(chain -> {

        // OkHttp runs application interceptors in the order they are added. This one runs first
        // and passes whatever NetConfig.onHttpRequestBefore returns, which may be a changed
        // request, on to the header interceptor added next.
        Request request = chain.request();
        return chain.proceed(netConfig.onHttpRequestBefore(chain, request));
    })
        .addInterceptor(clientConfig.getInterceptor());
        // The builder passed in is mutated, so a second call on the same builder would add both
        // interceptors again; the component calls this only once.
        return builder.build();
    }

    Retrofit.Builder provideRetrofitBuilder(OkHttpClient client) {
        // Retrofit tries converter factories in the order added, so GsonAdapters gets the first
        // chance at each type and plain Gson handles the rest. The RxJava2 adapter lets service
        // methods return Rx types.
        return new Retrofit.Builder().
                client(client)
                .addConverterFactory(GsonAdapters.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    OkHttpClient.Builder provideOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }


    Interceptor provideInterceptor(NetInterceptor netInterceptor) {
        return netInterceptor;
    }

    com.google.gson.Gson provideGson() {
        return new com.google.gson.Gson();
    }

    CookieJar provideCookieJar(Application application) {
        return new CookieStore(application);
    }

    ClientConfig provideClientConfig(CookieJar cookieJar, Interceptor headerInterceptor) {
        ClientConfig config = new ClientConfig();
        config.setConnectTimeout(30);
        config.setReadTimeout(60);
        config.setWriteTimeout(300);
        config.setRetryOnConnectionFailure(true);
        config.setCookieJar(cookieJar);
        config.setInterceptor(headerInterceptor);
        return config;
    }

    public IntegrationManager provideDataService(DataService dataService) {
        return dataService;
    }


}
