/*
 * Dagger factory for UserRepository. Every get call builds a new repository from the manager the
 * provider returns then, and the factory keeps no instance, so sharing one is handled outside this
 * class.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public UserRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public UserRepository get() {
    return createInstance(provider);
  }

  public static UserRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // The static form builds a repository straight from a provider.
    return new UserRepository(provider.get());
  }

  public static UserRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new UserRepositoryFactory(provider);
  }
}
