/*
 * Dagger factory for CollectTypeRepository. It keeps only the provider, and each get call passes
 * the provider's current manager into a new repository, so repositories are not reused by this
 * class.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CollectTypeRepositoryFactory implements Factory<CollectTypeRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public CollectTypeRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CollectTypeRepository get() {
    return createInstance(provider);
  }

  public static CollectTypeRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // The static form lets generated component code build a repository without creating a factory
    // instance first.
    return new CollectTypeRepository(provider.get());
  }

  public static CollectTypeRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new CollectTypeRepositoryFactory(provider);
  }
}
