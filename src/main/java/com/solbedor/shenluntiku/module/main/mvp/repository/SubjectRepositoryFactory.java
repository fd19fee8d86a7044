/*
 * Dagger factory for SubjectRepository. It keeps only the manager provider and returns a freshly
 * built repository from every get call, so any reuse must be arranged by the caller.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SubjectRepositoryFactory implements Factory<SubjectRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public SubjectRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public SubjectRepository get() {
    return createInstance(provider);
  }

  public static SubjectRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // The provider is read once per repository built.
    return new SubjectRepository(provider.get());
  }

  public static SubjectRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new SubjectRepositoryFactory(provider);
  }
}
