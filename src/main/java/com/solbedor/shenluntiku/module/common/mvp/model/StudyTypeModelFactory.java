/*
 * Dagger factory that creates StudyTypeModel instances from the IntegrationManager returned by its
 * stored provider, going through get, provide and provideInstance in that order.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class StudyTypeModelFactory implements Factory<StudyTypeModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public StudyTypeModel get() {
    return provide();
  }

  public StudyTypeModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public StudyTypeModel provide() {
    return provideInstance(managerProvider);
  }

  public static StudyTypeModel provideInstance(Provider<IntegrationManager> provider) {
    return new StudyTypeModel(provider.get());
  }

  /**
   * Only wraps the provider; the first model is built when get or provide is called.
   */
  public static StudyTypeModelFactory create(Provider<IntegrationManager> provider) {
    return new StudyTypeModelFactory(provider);
  }
}
