/*
 * Supplies the NetConfig from ApiConfig. getNetConfig falls back to the shared NetConfig.DEFAULT
 * when none was set, so this null check fires only if that default is itself null. In the
 * component the result is shared by the interceptor and the client.
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.garrevex.man.net.NetConfig;

public final class NetConfigFactory implements Factory<NetConfig> {
  private final ApiConfig apiConfig;

  public NetConfigFactory(ApiConfig apiConfig) {
    this.apiConfig = apiConfig;
  }

  @Override
  public NetConfig get() {
    return provideInstance(apiConfig);
  }

  public static NetConfig provideInstance(ApiConfig apiConfig) {
    return provideNetConfig(apiConfig);
  }

  public static NetConfigFactory create(ApiConfig apiConfig) {
    return new NetConfigFactory(apiConfig);
  }

  public static NetConfig provideNetConfig(ApiConfig instance) {
    return Preconditions.checkNotNull(
        instance.getNetConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
