/*
 * Dagger Factory that builds ExamModel instances from a Provider of IntegrationManager; each get
 * or newInstance call constructs a new model.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class ExamModelFactory implements Factory<ExamModel> {
  private final Provider<IntegrationManager> provider;

  public ExamModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public ExamModel get() {  
    return newInstance(provider);
  }

  /**
   * provider.get() runs at build time, not when the factory is created, so a null provider throws
   * NullPointerException here on the first build.
   */
  public static ExamModel newInstance(Provider<IntegrationManager> provider) {
    return new ExamModel(
        provider.get());
  }

  public static ExamModelFactory create(Provider<IntegrationManager> provider) {
    return new ExamModelFactory(provider);
  }

  public ExamModel newInstance() {
    return newInstance(provider);
  }
}
