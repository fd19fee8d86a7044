/*
 * Dagger factory for CourseLibRepository. Each get call builds a new repository with the manager
 * the provider yields at that moment, and the factory keeps no repository of its own.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseLibRepositoryFactory implements Factory<CourseLibRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public CourseLibRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CourseLibRepository get() {
    return createInstance(provider);
  }

  public static CourseLibRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new CourseLibRepository(provider.get());
  }

  public static CourseLibRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // Wraps the provider in a factory that component code can hold and call get on later.
    return new CourseLibRepositoryFactory(provider);
  }
}
