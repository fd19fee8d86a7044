/*
 * Supplies AnalysisSearchModel instances to Dagger, each wired to an IntegrationManager read from
 * the stored provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class AnalysisSearchModelFactory implements Factory<AnalysisSearchModel> {
  private final Provider<IntegrationManager> provider;

  public AnalysisSearchModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public AnalysisSearchModel get() {
    return newInstance(provider);
  }

  /**
   * Used by get() and also callable directly; provider.get() runs once per model, so each model
   * gets whatever instance the provider hands out at that moment.
   */
  public static AnalysisSearchModel newInstance(Provider<IntegrationManager> provider) {
    return new AnalysisSearchModel(provider.get());
  }

  public static AnalysisSearchModelFactory create(
      Provider<IntegrationManager> provider) {
    return new AnalysisSearchModelFactory(provider);
  }
}
