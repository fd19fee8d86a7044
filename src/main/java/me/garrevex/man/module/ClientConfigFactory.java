/*
 * Builds the OkHttp client settings in NetworkModule from a cookie jar and an interceptor.
 * create() only stores the module and the two providers. The dependencies are resolved when get()
 * runs: it calls both providers and passes the results to NetworkModule.provideClientConfig. A
 * null result throws a NullPointerException with a fixed message.
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.di.config.ClientConfig;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

public final class ClientConfigFactory implements Factory<ClientConfig> {
  private final NetworkModule networkModule;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<Interceptor> interceptorProvider;

  public ClientConfigFactory(
      NetworkModule networkModule,
      Provider<CookieJar> cookieJarProvider,
      Provider<Interceptor> interceptorProvider) {
    this.networkModule = networkModule;
    this.cookieJarProvider = cookieJarProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public ClientConfig get() {
    return provideInstance(networkModule, cookieJarProvider, interceptorProvider);
  }

  public static ClientConfig provideInstance(
      NetworkModule networkModule,
      Provider<CookieJar> cookieJarProvider,
      Provider<Interceptor> interceptorProvider) {
    // Java evaluates these arguments left to right, so the cookie jar is fetched before the
    // interceptor; if building the jar fails, the interceptor is never built on that call.
    return provideClientConfig(networkModule, cookieJarProvider.get(), interceptorProvider.get());
  }

  public static ClientConfigFactory create(
      NetworkModule networkModule,
      Provider<CookieJar> cookieJarProvider,
      Provider<Interceptor> interceptorProvider) {
    return new ClientConfigFactory(networkModule, cookieJarProvider, interceptorProvider);
  }

  public static ClientConfig provideClientConfig(
      NetworkModule instance, CookieJar cookieJar, Interceptor headerInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideClientConfig(cookieJar, headerInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
