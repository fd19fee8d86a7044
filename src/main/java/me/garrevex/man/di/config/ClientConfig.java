/*
 * Mutable holder for OkHttp client settings: each one is set through its setter and read back by
 * whatever builds the client. This class only stores the values and applies none of them.
 */
package me.garrevex.man.di.config;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

/**
 * OkHttp settings; timeouts in seconds.
 */
public class ClientConfig {

    /**
     * Seconds, like readTimeout and writeTimeout; it stays 0 until set.
     */
    private long connectTimeout;

    private long readTimeout;

    private long writeTimeout;

    /**
     * False unless set, so retrying is off by default.
     */
    private boolean retryOnConnectionFailure;

    /**
     * Null until set; it is the cookie store the client would use between requests.
     */
    private CookieJar cookieJar;

    /**
     * Holds only one interceptor; a second setInterceptor call replaces the first.
     */
    private Interceptor interceptor;

    public long getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public long getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(long readTimeout) {
        this.readTimeout = readTimeout;
    }

    public long getWriteTimeout() {
        return writeTimeout;
    }

    public void setWriteTimeout(long writeTimeout) {
        this.writeTimeout = writeTimeout;
    }

    public boolean isRetryOnConnectionFailure() {
        return retryOnConnectionFailure;
    }

    public void setRetryOnConnectionFailure(boolean retryOnConnectionFailure) {
        this.retryOnConnectionFailure = retryOnConnectionFailure;
    }

    public CookieJar getCookieJar() {
        return cookieJar;
    }

    public void setCookieJar(CookieJar cookieJar) {
        this.cookieJar = cookieJar;
    }

    public Interceptor getInterceptor() {
        return interceptor;
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }
}
