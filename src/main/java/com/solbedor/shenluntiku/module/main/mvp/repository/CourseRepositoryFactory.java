/*
 * Dagger factory for CourseRepository. Every get call constructs a new repository from the
 * provider's current manager, and the factory itself keeps no instance, so reuse has to come from
 * outside.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseRepositoryFactory implements Factory<CourseRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public CourseRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CourseRepository get() {
    return createInstance(provider);
  }

  public static CourseRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // The static form builds a repository directly from a provider without creating a factory
    // instance.
    return new CourseRepository(provider.get());
  }

  public static CourseRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new CourseRepositoryFactory(provider);
  }
}
