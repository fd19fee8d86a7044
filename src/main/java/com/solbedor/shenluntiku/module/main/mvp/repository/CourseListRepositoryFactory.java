/*
 * Dagger factory for CourseListRepository. It holds only the manager provider, and each get call
 * returns a newly constructed repository, so a single shared repository must be arranged outside
 * this class.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseListRepositoryFactory implements Factory<CourseListRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public CourseListRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CourseListRepository get() {
    return createInstance(provider);
  }

  public static CourseListRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // The provider is read at build time, so each repository gets whatever manager the provider
    // returns for that call.
    return new CourseListRepository(provider.get());
  }

  public static CourseListRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new CourseListRepositoryFactory(provider);
  }
}
