/*
 * Dagger factory for RemoteCallRepository. It stores only the manager provider and builds a new
 * repository on every get call, so repeated calls never share one instance through this class.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteCallRepositoryFactory implements Factory<RemoteCallRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public RemoteCallRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public RemoteCallRepository get() {
    return createInstance(provider);
  }

  public static RemoteCallRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // The manager is taken from the provider at this point, not when the factory is created.
    return new RemoteCallRepository(provider.get());
  }

  public static RemoteCallRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new RemoteCallRepositoryFactory(provider);
  }
}
