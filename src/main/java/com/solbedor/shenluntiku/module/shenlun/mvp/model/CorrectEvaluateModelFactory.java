/*
 * Dagger Factory for CorrectEvaluateModel that caches nothing, so each get() call constructs a new
 * model around whatever IntegrationManager the provider yields then.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class CorrectEvaluateModelFactory implements Factory<CorrectEvaluateModel> {
  private final Provider<IntegrationManager> provider;

  public CorrectEvaluateModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CorrectEvaluateModel get() {
    return createModel(provider);
  }

  public static CorrectEvaluateModelFactory create(Provider<IntegrationManager> provider) {
    return new CorrectEvaluateModelFactory(provider);
  }

  /**
   * Reachable without a factory instance by generated code; resolving provider.get() here rather
   * than in the constructor delays obtaining the manager until a model is actually requested.
   */
  public static CorrectEvaluateModel createModel(Provider<IntegrationManager> provider) {
    return new CorrectEvaluateModel(provider.get());
  }
}
