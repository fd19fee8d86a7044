package me.garrevex.man.module;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import me.garrevex.man.net.NetConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

/**
 * 用来配置网络请求相关参数
 * 可使用自定义的{@link NetConfig}对网络请求进行定制化配置
 */
public class ApiConfig {

    private HttpUrl baseUrl;

    private NetConfig netConfig;


    private List<Interceptor> interceptors;

    private SubscriberInfoIndex subscriberIndex;

    HttpUrl getBaseUrl() {
        return baseUrl;
    }


    private ApiConfig(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.netConfig = builder.netConfig;
        this.interceptors = builder.interceptors;
        this.subscriberIndex = builder.subscriberIndex;
        if (builder.redirect != null) {
            // The redirect goes on a NetConfig of this config's own, never on the shared DEFAULT.
            this.netConfig = netConfig == null ? new NetConfig() {
            } : netConfig;
            netConfig.redirectTo(builder.redirect);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    NetConfig getNetConfig() {
        // Falls back to NetConfig.DEFAULT, so a missing netConfig never reaches NetConfigFactory's
        // null check as null.
        return netConfig == null ? NetConfig.DEFAULT : netConfig;
    }


    public static final class Builder {

        /**
         * The default base URL, used when baseUrl(String) is never called.
         */
        private HttpUrl baseUrl = HttpUrl.parse("https://api.github.com/");
        private NetConfig netConfig;

        private List<Interceptor> interceptors = new ArrayList<>();

        private SubscriberInfoIndex subscriberIndex;

        private HttpUrl redirect;

        private Builder() {}


        /**
         * Null and empty strings are rejected here. A malformed string makes HttpUrl.parse return
         * null, which fails later in HttpUrlFactory.
         */
        public Builder baseUrl(String baseUrl) {
            if (TextUtils.isEmpty(baseUrl)) {
                throw new IllegalArgumentException("baseurl can not be empty");
            }
            this.baseUrl = HttpUrl.parse(baseUrl);
            return this;
        }


        /**
         * Null is allowed and means NetConfig.DEFAULT is used, or a plain NetConfig of its own when
         * redirecting.
         */
        public Builder netConfig(NetConfig netConfig) {
            this.netConfig = netConfig;
            return this;
        }


        /**
         * Sends every request to this server instead of its own host; null keeps the hosts.
         */
        public Builder redirectTo(String server) {
            this.redirect = server == null ? null : HttpUrl.parse(server);
            return this;
        }


        /**
         * Nothing is validated here. A null base URL surfaces only when the Retrofit chain is
         * first resolved.
         */
        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }


}
