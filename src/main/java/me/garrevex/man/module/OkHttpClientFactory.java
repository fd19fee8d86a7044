/*
 * Builds the OkHttpClient by resolving the builder, the client settings and NetConfig from their
 * providers and handing them to NetworkModule.provideOkHttpClient. That method mutates the builder
 * it receives, so calling get() twice with a provider that returns the same builder would stack
 * the interceptors. In the component this factory sits behind DoubleCheck, so it runs once.
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.di.config.ClientConfig;
import me.garrevex.man.net.NetConfig;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule networkModule;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<ClientConfig> clientConfigProvider;

  private final Provider<NetConfig> netConfigProvider;

  public OkHttpClientFactory(
      NetworkModule networkModule,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<ClientConfig> clientConfigProvider,
      Provider<NetConfig> netConfigProvider) {
    this.networkModule = networkModule;
    this.builderProvider = builderProvider;
    this.clientConfigProvider = clientConfigProvider;
    this.netConfigProvider = netConfigProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(networkModule, builderProvider, clientConfigProvider, netConfigProvider);
  }

  public static OkHttpClient provideInstance(
      NetworkModule networkModule,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<ClientConfig> clientConfigProvider,
      Provider<NetConfig> netConfigProvider) {
    // Arguments are resolved left to right. The builder comes first, then ClientConfig, which in
    // turn builds the cookie jar and interceptor. NetConfig comes last and is the same cached
    // instance given to the NetInterceptor factory.
    return provideOkHttpClient(
        networkModule, builderProvider.get(), clientConfigProvider.get(), netConfigProvider.get());
  }

  public static OkHttpClientFactory create(
      NetworkModule networkModule,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<ClientConfig> clientConfigProvider,
      Provider<NetConfig> netConfigProvider) {
    return new OkHttpClientFactory(
        networkModule, builderProvider, clientConfigProvider, netConfigProvider);
  }

  public static OkHttpClient provideOkHttpClient(
      NetworkModule instance,
      OkHttpClient.Builder builder,
      ClientConfig clientConfig,
      NetConfig netConfig) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(builder, clientConfig, netConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
