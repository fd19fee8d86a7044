/*
 * Supplies a new, unconfigured OkHttpClient.Builder on each get(). The component caches one, which
 * the client factory then fills in. The null check matches the other factories and cannot fire,
 * since a newly constructed builder is never null.
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule networkModule;

  public OkHttpClientBuilderFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideInstance(networkModule);
  }

  public static OkHttpClient.Builder provideInstance(NetworkModule networkModule) {
    return provideOkHttpClientBuilder(networkModule);
  }

  public static OkHttpClientBuilderFactory create(NetworkModule networkModule) {
    return new OkHttpClientBuilderFactory(networkModule);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClientBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
