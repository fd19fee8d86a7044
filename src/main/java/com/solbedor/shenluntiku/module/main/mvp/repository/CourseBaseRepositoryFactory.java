/*
 * Dagger factory for CourseBaseRepository. It stores only the manager provider and builds a new
 * repository on every get call, so sharing one repository has to be arranged by whoever uses the
 * factory.
 */
package com.solbedor.shenluntiku.module.main.mvp.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CourseBaseRepositoryFactory implements Factory<CourseBaseRepository> {
  private final Provider<me.garrevex.man.integration.IntegrationManager> provider;

  public CourseBaseRepositoryFactory(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CourseBaseRepository get() {
    return createInstance(provider);
  }

  public static CourseBaseRepository createInstance(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    // The provider is asked for a manager each time a repository is built.
    return new CourseBaseRepository(provider.get());
  }

  public static CourseBaseRepositoryFactory create(Provider<me.garrevex.man.integration.IntegrationManager> provider) {
    return new CourseBaseRepositoryFactory(provider);
  }
}
