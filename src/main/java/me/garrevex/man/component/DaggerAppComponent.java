/*
 * Builds and holds the app's dependency graph by hand, in the shape Dagger generates. A Builder
 * collects the modules, initialize wires one provider per binding, and the three accessors read
 * from those providers. Every provider is wrapped in DoubleCheck, so each binding is created once,
 * on the first get() that needs it, and then reused for the life of the component. Nothing is
 * built at construction time. A call such as provideHttpClient() pulls in the chain behind it: the
 * OkHttpClient, then its settings, cookie jar and interceptor, then NetConfig.
 */
package me.garrevex.man.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.di.config.ClientConfig;
import me.garrevex.man.module.ApiConfig;
import me.garrevex.man.module.AppModule;
import me.garrevex.man.module.ApplicationFactory;
import me.garrevex.man.module.ClientConfigFactory;
import me.garrevex.man.module.ContextFactory;
import me.garrevex.man.module.CookieJarFactory;
import me.garrevex.man.module.GsonFactory;
import me.garrevex.man.module.HttpUrlFactory;
import me.garrevex.man.di.module.ImageLoaderConfigFactory;
import me.garrevex.man.module.ImageLoaderModule;
import me.garrevex.man.module.InterceptorFactory;
import me.garrevex.man.module.LegacyModule;
import me.garrevex.man.module.NetConfigFactory;
import me.garrevex.man.module.NetworkModule;
import me.garrevex.man.module.OkHttpClientBuilderFactory;
import me.garrevex.man.module.OkHttpClientFactory;
import me.garrevex.man.module.RepositoryFactory;
import me.garrevex.man.module.ResourcesFactory;
import me.garrevex.man.module.RetrofitBuilderFactory;
import me.garrevex.man.module.RetrofitFactory;
import me.garrevex.man.integration.ApiServiceFactory;
import me.garrevex.man.integration.DataService;
import me.garrevex.man.integration.IntegrationManager;
import me.garrevex.man.integration.imageloader.ImageLoader;
import me.garrevex.man.integration.imageloader.ImageLoaderConfig;
import me.garrevex.man.integration.imageloader.ImageLoaderFactory;
import me.garrevex.man.integration.imageloader.glide.GlideConfig;
import me.garrevex.man.integration.imageloader.glide.GlideConfigFactory;
import me.garrevex.man.net.NetConfig;
import me.garrevex.man.net.NetInterceptor;
import me.garrevex.man.net.NetInterceptorFactory;

import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> newApplicationProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<Context> contextProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpClientBuilderProvider;

  private Provider<CookieJar> provideCookieJarProvider;

  /**
   * Feeds both the NetInterceptor factory and the OkHttpClient factory, so both resolve to the one
   * cached NetConfig.
   */
  private Provider<NetConfig> provideNetConfigProvider;

  private Provider<NetInterceptor> newNetInterceptorProvider;

  private Provider<Interceptor> provideInterceptorProvider;

  private Provider<ClientConfig> provideClientConfigProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<HttpUrl> provideHttpUrlProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<DataService> apiServiceProvider;

  private Provider<IntegrationManager> provideDataServiceProvider;

  private Provider<GlideConfig> glideConfigProvider;

  private Provider<ImageLoaderConfig> provideImageLoaderConfigProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<Gson> provideGsonProvider;


  /**
   * Only reached through Builder.build(), which has already checked or defaulted every module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters. Each factory captures the provider fields it is given when it is created, so a
   * provider must be assigned before any later line passes it on. Moving a line above its
   * dependencies would hand the factory a null provider, and the first get() would then fail with
   * a NullPointerException.
   */
  private void initialize(final Builder builder) {

    this.newApplicationProvider =
            DoubleCheck.provider(ApplicationFactory.create(builder.appModule));

    this.resourcesProvider =
        DoubleCheck.provider(ResourcesFactory.create(builder.appModule));

    this.contextProvider =
        DoubleCheck.provider(ContextFactory.create(builder.appModule));


    // This builder is a single cached instance that provideOkHttpClient mutates. Only the
    // OkHttpClient factory uses it, and that client is cached too, so the builder is configured
    // only once.
    this.provideOkHttpClientBuilderProvider =
        DoubleCheck.provider(OkHttpClientBuilderFactory.create(builder.networkModule));

    this.provideCookieJarProvider =
        DoubleCheck.provider(CookieJarFactory.create(builder.networkModule, newApplicationProvider));

    this.provideNetConfigProvider =
        DoubleCheck.provider(NetConfigFactory.create(builder.apiConfig));

    this.newNetInterceptorProvider =
        DoubleCheck.provider(NetInterceptorFactory.create(provideNetConfigProvider));

    this.provideInterceptorProvider =
        DoubleCheck.provider(InterceptorFactory.create(builder.networkModule, newNetInterceptorProvider));

    this.provideClientConfigProvider =
        DoubleCheck.provider(ClientConfigFactory.create(
            builder.networkModule, provideCookieJarProvider, provideInterceptorProvider));

    // The client asks for NetConfig directly and again through the interceptor chain; both routes
    // end at the same cached instance.
    this.provideOkHttpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(
            builder.networkModule,
            provideOkHttpClientBuilderProvider,
            provideClientConfigProvider,
            provideNetConfigProvider));

    // The Retrofit builder captures the cached client, so Retrofit and direct callers of
    // provideHttpClient use one OkHttpClient.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(RetrofitBuilderFactory.create(builder.networkModule, provideOkHttpClientProvider));

    this.provideHttpUrlProvider =
        DoubleCheck.provider(HttpUrlFactory.create(builder.apiConfig));

    // On first use this sets the base URL on the shared Retrofit builder and builds from it, so
    // anything else holding that builder sees the URL already set.
    this.provideRetrofitProvider =
        DoubleCheck.provider(RetrofitFactory.create(
            builder.networkModule, provideRetrofitBuilderProvider, provideHttpUrlProvider));

    this.apiServiceProvider =
        DoubleCheck.provider(ApiServiceFactory.create(provideRetrofitProvider, provideRetrofitBuilderProvider));

    // The repository binding returns the cached DataService itself, typed as IntegrationManager,
    // so both names refer to one object.
    this.provideDataServiceProvider =
        DoubleCheck.provider(RepositoryFactory.create(builder.networkModule, apiServiceProvider));

    this.glideConfigProvider =
        DoubleCheck.provider(GlideConfigFactory.create());

    // The image loader config is the cached GlideConfig, which ImageLoaderModule returns
    // unchanged.
    this.provideImageLoaderConfigProvider =
        DoubleCheck.provider(ImageLoaderConfigFactory.create(builder.imageLoaderModule, glideConfigProvider));

    this.provideImageLoaderProvider =
        DoubleCheck.provider(ImageLoaderFactory.create(provideImageLoaderConfigProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(GsonFactory.create(builder.networkModule));
  }


  /**
   * The first call builds the repository chain, down through Retrofit and OkHttpClient; later
   * calls return the same instance.
   */
  @Override
  public IntegrationManager provideRepository() {
    return provideDataServiceProvider.get();
  }

  /**
   * Returns the same client the Retrofit builder was given, so direct callers and Retrofit share
   * its interceptors, timeouts and cookie jar.
   */
  @Override
  public OkHttpClient provideHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public ImageLoader provideImageLoader() {
    return provideImageLoaderProvider.get();
  }

  /**
   * Collects the module instances. Each setter rejects null with a NullPointerException from
   * checkNotNull and may be called again, with the last value winning.
   */
  public static final class Builder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private ApiConfig apiConfig;

    private ImageLoaderModule imageLoaderModule;

    private Builder() {}

    /**
     * AppModule and ApiConfig have no defaults, so a missing one throws IllegalStateException
     * naming the class. NetworkModule and ImageLoaderModule fall back to new instances, so they
     * can be left out. Calling build() again gives a second graph with its own separate caches.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (apiConfig == null) {
        throw new IllegalStateException(ApiConfig.class.getCanonicalName() + " must be set");
      }
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder apiConfig(ApiConfig apiConfig) {
      this.apiConfig = Preconditions.checkNotNull(apiConfig);
      return this;
    }

    public Builder imageLoaderModule(ImageLoaderModule imageLoaderModule) {
      this.imageLoaderModule = Preconditions.checkNotNull(imageLoaderModule);
      return this;
    }

    /** @deprecated This module is declared, but an instance is not used in the component. */
    @Deprecated
    public Builder legacyModule(LegacyModule legacyModule) {
      Preconditions.checkNotNull(legacyModule);
      return this;
    }
  }
}
