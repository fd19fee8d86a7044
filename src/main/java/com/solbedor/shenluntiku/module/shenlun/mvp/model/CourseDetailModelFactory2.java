/*
 * Dagger factory for CourseDetailModel2 that builds a new model on each get(), reading the
 * IntegrationManager from its provider at call time.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class CourseDetailModelFactory2 implements Factory<CourseDetailModel2> {
  private final Provider<IntegrationManager> provider;

  public CourseDetailModelFactory2(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CourseDetailModel2 get() {
    return createModel(provider);
  }

  public static CourseDetailModelFactory2 create(Provider<IntegrationManager> provider) {
    return new CourseDetailModelFactory2(provider);
  }

  /**
   * Static entry point that generated components can use directly; get() delegates here, so
   * changing how the model is built in this one method affects both paths.
   */
  public static CourseDetailModel2 createModel(Provider<IntegrationManager> provider) {
    return new CourseDetailModel2(provider.get());
  }
}
