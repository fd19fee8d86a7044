/*
 * Dagger factory for SubjectListRepository. Each get call constructs a new repository with the
 * manager the provider returns then, and the factory holds no repository, so sharing one
 * repository is handled elsewhere.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubjectListRepositoryFactory implements Factory<SubjectListRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public SubjectListRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public SubjectListRepository get() {
    return createInstance(provider);
  }

  public static SubjectListRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new SubjectListRepository(provider.get());
  }

  public static SubjectListRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // Wraps the provider so component code can keep the factory and call get when a repository is
    // needed.
    return new SubjectListRepositoryFactory(provider);
  }
}
