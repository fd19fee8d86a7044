/*
 * Dagger factory whose get() creates a fresh CourseEvaluateModel each time, bound to the
 * IntegrationManager the provider returns for that call.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class CourseEvaluateModelFactory implements Factory<CourseEvaluateModel> {
  private final Provider<IntegrationManager> provider;

  public CourseEvaluateModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CourseEvaluateModel get() {
    return createModel(provider);
  }

  public static CourseEvaluateModelFactory create(Provider<IntegrationManager> provider) {
    return new CourseEvaluateModelFactory(provider);
  }

  /**
   * Static helper used by get() and callable by generated code; the provider is resolved inside
   * it, so no manager is fetched until a model is requested.
   */
  public static CourseEvaluateModel createModel(Provider<IntegrationManager> provider) {
    return new CourseEvaluateModel(provider.get());
  }
}
