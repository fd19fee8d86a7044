/*
 * Dagger factory for CourseInfoDetailModel; every get() returns a newly constructed model, and
 * this class applies no scoping or caching.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class CourseInfoDetailModelFactory implements Factory<CourseInfoDetailModel> {
  private final Provider<IntegrationManager> provider;

  public CourseInfoDetailModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CourseInfoDetailModel get() {
    return createModel(provider);
  }

  public static CourseInfoDetailModelFactory create(Provider<IntegrationManager> provider) {
    return new CourseInfoDetailModelFactory(provider);
  }

  /**
   * Static, so generated code can create the model without instantiating the factory;
   * provider.get() is invoked each time, so whether the IntegrationManager is shared depends on
   * how that provider is bound.
   */
  public static CourseInfoDetailModel createModel(Provider<IntegrationManager> provider) {
    return new CourseInfoDetailModel(provider.get());
  }
}
