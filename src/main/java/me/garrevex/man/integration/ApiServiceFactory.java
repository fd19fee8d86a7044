/*
 * Dagger factory that builds a new DataService from both providers on each get call, so two calls
 * give two instances, each with its own service cache.
 */
package me.garrevex.man.integration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the DataService from the main Retrofit and the shared builder.
 */
public final class ApiServiceFactory implements Factory<DataService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<Retrofit.Builder> builderProvider;

  public ApiServiceFactory(Provider<Retrofit> retrofitProvider, Provider<Retrofit.Builder> builderProvider) {
    this.retrofitProvider = retrofitProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public DataService get() {
    // A constructor call cannot yield null, so this check cannot fail here; it only keeps Dagger's
    // non-null contract.
    return Preconditions.checkNotNull(
        new DataService(retrofitProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApiServiceFactory create(
      Provider<Retrofit> retrofitProvider, Provider<Retrofit.Builder> builderProvider) {
    return new ApiServiceFactory(retrofitProvider, builderProvider);
  }
}
