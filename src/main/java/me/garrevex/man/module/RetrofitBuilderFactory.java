/*
 * Supplies the Retrofit builder, set up with the OkHttpClient and the converter and call adapter
 * factories but without a base URL. Each get() resolves the client and makes a new builder. The
 * component caches one builder, which RetrofitFactory later completes with the base URL and which
 * is also given to the data service factory.
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitBuilderFactory(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    this.networkModule = networkModule;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInstance(networkModule, okHttpClientProvider);
  }

  public static Retrofit.Builder provideInstance(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    return provideRetrofitBuilder(networkModule, okHttpClientProvider.get());
  }

  public static RetrofitBuilderFactory create(
      NetworkModule networkModule, Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitBuilderFactory(networkModule, okHttpClientProvider);
  }

  public static Retrofit.Builder provideRetrofitBuilder(
      NetworkModule instance, OkHttpClient client) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(client),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
