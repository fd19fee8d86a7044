/*
 * Builds ScoreModel instances for Dagger from an IntegrationManager obtained through the stored
 * provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class ScoreModelFactory implements Factory<ScoreModel> {
  private final Provider<IntegrationManager> provider;

  public ScoreModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  /**
   * Each call yields a fresh ScoreModel and fetches the manager anew from the provider.
   */
  @Override
  public ScoreModel get() {
    return newInstance(provider);
  }

  public static ScoreModel newInstance(Provider<IntegrationManager> provider) {
    return new ScoreModel(provider.get());
  }

  public static ScoreModelFactory create(
      Provider<IntegrationManager> provider) {
    return new ScoreModelFactory(provider);
  }
}
