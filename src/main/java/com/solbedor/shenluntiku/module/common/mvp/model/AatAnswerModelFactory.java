/*
 * Dagger factory that builds a new AatAnswerModel around an IntegrationManager taken from its
 * stored provider; get delegates to provide, which delegates to the static provideInstance.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class AatAnswerModelFactory implements Factory<AatAnswerModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public AatAnswerModel get() {
    return provide();
  }

  public AatAnswerModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public AatAnswerModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * Calls provider.get() and new on every call, so each get or provide yields a separate model
   * instance.
   */
  public static AatAnswerModel provideInstance(Provider<IntegrationManager> provider) {
    return new AatAnswerModel(provider.get());
  }

  public static AatAnswerModelFactory create(Provider<IntegrationManager> provider) {
    return new AatAnswerModelFactory(provider);
  }
}
