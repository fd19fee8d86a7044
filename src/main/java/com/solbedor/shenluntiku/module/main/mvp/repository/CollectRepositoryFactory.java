/*
 * Dagger factory that builds a CollectRepository from a provided integration manager. Each get
 * call constructs a fresh repository, so any reuse of one instance must come from outside this
 * class.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectRepositoryFactory implements Factory<CollectRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public CollectRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CollectRepository get() {
    return createInstance(provider);
  }

  public static CollectRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // The manager is pulled from the provider at the moment a repository is built, not stored by
    // the factory itself.
    return new CollectRepository(provider.get());
  }

  public static CollectRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new CollectRepositoryFactory(provider);
  }
}
