/*
 * Dagger factory that constructs a new CourseInfoModel on each get(), using the IntegrationManager
 * supplied by its provider.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class CourseInfoModelFactory implements Factory<CourseInfoModel> {
  private final Provider<IntegrationManager> provider;

  public CourseInfoModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CourseInfoModel get() {
    return createModel(provider);
  }

  public static CourseInfoModelFactory create(Provider<IntegrationManager> provider) {
    return new CourseInfoModelFactory(provider);
  }

  /**
   * Both get() and generated code go through this static method, which reads the provider on every
   * call instead of holding a manager.
   */
  public static CourseInfoModel createModel(Provider<IntegrationManager> provider) {
    return new CourseInfoModel(provider.get());
  }
}
