/*
 * Creates AnalysisModel objects for Dagger, pulling the IntegrationManager from a held provider
 * whenever a model is built.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class AnalysisModelFactory implements Factory<AnalysisModel> {
  private final Provider<IntegrationManager> provider;

  public AnalysisModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  /**
   * Nothing is cached here: every get() builds a new model and asks the provider again.
   */
  @Override
  public AnalysisModel get() {
    return newInstance(provider);
  }

  public static AnalysisModel newInstance(Provider<IntegrationManager> provider) {
    return new AnalysisModel(provider.get());
  }

  public static AnalysisModelFactory create(
      Provider<IntegrationManager> provider) {
    return new AnalysisModelFactory(provider);
  }
}
