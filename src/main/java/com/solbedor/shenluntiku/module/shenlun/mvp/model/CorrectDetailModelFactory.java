/*
 * Dagger factory that builds a fresh CorrectDetailModel on every get(), pulling the
 * IntegrationManager from the held Provider at that moment rather than when the factory is
 * constructed.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class CorrectDetailModelFactory implements Factory<CorrectDetailModel> {
  private final Provider<IntegrationManager> provider;

  public CorrectDetailModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CorrectDetailModel get() {
    return createModel(provider);
  }

  public static CorrectDetailModelFactory create(Provider<IntegrationManager> provider) {
    return new CorrectDetailModelFactory(provider);
  }

  /**
   * Static, so generated component code can build the model without a factory instance; it calls
   * provider.get() each time, so the manager's lifetime follows that provider's scope.
   */
  public static CorrectDetailModel createModel(Provider<IntegrationManager> provider) {
    return new CorrectDetailModel(provider.get());
  }
}
