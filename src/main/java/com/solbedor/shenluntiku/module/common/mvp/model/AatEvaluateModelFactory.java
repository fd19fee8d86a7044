/*
 * Dagger factory producing AatEvaluateModel instances: get and provide both end in the static
 * provideInstance, which reads an IntegrationManager from the provider and constructs the model.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class AatEvaluateModelFactory implements Factory<AatEvaluateModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public AatEvaluateModel get() {
    return provide();
  }

  public AatEvaluateModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public AatEvaluateModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * There is no caching here: every call builds a new AatEvaluateModel from a fresh provider.get()
   * call.
   */
  public static AatEvaluateModel provideInstance(Provider<IntegrationManager> provider) {
    return new AatEvaluateModel(provider.get());
  }

  public static AatEvaluateModelFactory create(Provider<IntegrationManager> provider) {
    return new AatEvaluateModelFactory(provider);
  }
}
