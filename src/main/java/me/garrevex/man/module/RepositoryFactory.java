/*
 * Supplies the IntegrationManager by resolving the DataService and passing it to
 * NetworkModule.provideDataService, which returns that same object under the wider type. The
 * DataService is resolved only when get() runs, so creating this factory builds nothing.
 */
package me.garrevex.man.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.garrevex.man.integration.DataService;
import me.garrevex.man.integration.IntegrationManager;

public final class RepositoryFactory implements Factory<IntegrationManager> {
  private final NetworkModule networkModule;

  private final Provider<DataService> dataServiceProvider;

  public RepositoryFactory(
      NetworkModule networkModule, Provider<DataService> dataServiceProvider) {
    this.networkModule = networkModule;
    this.dataServiceProvider = dataServiceProvider;
  }

  @Override
  public IntegrationManager get() {
    return provideInstance(networkModule, dataServiceProvider);
  }

  public static IntegrationManager provideInstance(
      NetworkModule networkModule, Provider<DataService> dataServiceProvider) {
    // A null DataService would pass straight through provideDataService and then be caught by the
    // null check in provideDataService below, which throws a NullPointerException with a message.
    return provideDataService(networkModule, dataServiceProvider.get());
  }

  public static RepositoryFactory create(
      NetworkModule networkModule, Provider<DataService> dataServiceProvider) {
    return new RepositoryFactory(networkModule, dataServiceProvider);
  }

  public static IntegrationManager provideDataService(
      NetworkModule instance, DataService dataService) {
    return Preconditions.checkNotNull(
        instance.provideDataService(dataService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
