/*
 * Dagger factory for StudySetModel that stores an IntegrationManager provider and builds a new
 * model from it on each get or provide call.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class StudySetModelFactory implements Factory<StudySetModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public StudySetModel get() {
    return provide();
  }

  public StudySetModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public StudySetModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * Static helper, so a model can be made straight from a provider without a factory object.
   */
  public static StudySetModel provideInstance(Provider<IntegrationManager> provider) {
    return new StudySetModel(provider.get());
  }

  public static StudySetModelFactory create(Provider<IntegrationManager> provider) {
    return new StudySetModelFactory(provider);
  }
}
