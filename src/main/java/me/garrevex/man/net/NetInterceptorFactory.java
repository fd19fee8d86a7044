/*
 * Supplies NetInterceptor instances for the injection graph, each wrapping the NetConfig the
 * provider yields.
 */
package me.garrevex.man.net;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetInterceptorFactory implements Factory<NetInterceptor> {
  private final Provider<NetConfig> netConfigProvider;

  public NetInterceptorFactory(Provider<NetConfig> netConfigProvider) {
    this.netConfigProvider = netConfigProvider;
  }

  @Override
  public NetInterceptor get() {
    // The provider is read on every get, so each call builds a fresh interceptor.
    return new NetInterceptor(netConfigProvider.get());
  }

  public static NetInterceptorFactory create(Provider<NetConfig> netConfigProvider) {
    return new NetInterceptorFactory(netConfigProvider);
  }
}
