/*
 * Builds the Retrofit instance by taking the builder and the base URL from their providers and
 * calling NetworkModule.provideRetrofit, which sets the URL on the builder and builds. The builder
 * is resolved before the URL, so in the component the whole OkHttp chain is built before an
 * unparseable base URL is reported as a NullPointerException.
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule networkModule;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<HttpUrl> baseHttpUrlProvider;

  public RetrofitFactory(
      NetworkModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<HttpUrl> baseHttpUrlProvider) {
    this.networkModule = networkModule;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.baseHttpUrlProvider = baseHttpUrlProvider;
  }

  @Override
  public Retrofit get() {
    return provideInstance(networkModule, retrofitBuilderProvider, baseHttpUrlProvider);
  }

  public static Retrofit provideInstance(
      NetworkModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<HttpUrl> baseHttpUrlProvider) {
    return provideRetrofit(
        networkModule, retrofitBuilderProvider.get(), baseHttpUrlProvider.get());
  }

  public static RetrofitFactory create(
      NetworkModule networkModule,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<HttpUrl> baseHttpUrlProvider) {
    return new RetrofitFactory(networkModule, retrofitBuilderProvider, baseHttpUrlProvider);
  }

  public static Retrofit provideRetrofit(
      NetworkModule instance, Retrofit.Builder builder, HttpUrl url) {
    // A base URL that Retrofit rejects surfaces as the IllegalArgumentException from baseUrl, not
    // as this null check.
    return Preconditions.checkNotNull(
        instance.provideRetrofit(builder, url),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
