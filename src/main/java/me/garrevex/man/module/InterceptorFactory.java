/*
 * Supplies the Interceptor that the client settings install. NetworkModule.provideInterceptor
 * returns that same NetInterceptor object, only under the wider type. The NetInterceptor is taken
 * from its provider only when get() runs. In the component that provider is cached, so this
 * Interceptor and the NetInterceptor binding are one object.
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.net.NetInterceptor;

import okhttp3.Interceptor;

public final class InterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule networkModule;

  private final Provider<NetInterceptor> netInterceptorProvider;

  public InterceptorFactory(
      NetworkModule networkModule, Provider<NetInterceptor> netInterceptorProvider) {
    this.networkModule = networkModule;
    this.netInterceptorProvider = netInterceptorProvider;
  }

  @Override
  public Interceptor get() {
    return provideInstance(networkModule, netInterceptorProvider);
  }

  public static Interceptor provideInstance(
      NetworkModule networkModule, Provider<NetInterceptor> netInterceptorProvider) {
    // In the component, resolving the NetInterceptor here also builds the NetConfig it was created
    // from, if nothing has built it yet.
    return provideInterceptor(networkModule, netInterceptorProvider.get());
  }

  public static InterceptorFactory create(
      NetworkModule networkModule, Provider<NetInterceptor> netInterceptorProvider) {
    return new InterceptorFactory(networkModule, netInterceptorProvider);
  }

  public static Interceptor provideInterceptor(
      NetworkModule instance, NetInterceptor netInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideInterceptor(netInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
