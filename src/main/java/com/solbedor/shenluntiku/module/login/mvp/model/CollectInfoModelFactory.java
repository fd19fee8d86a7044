/*
 * Dagger factory for CollectInfoModel. get() and the static provideInstance each build a new model
 * from the IntegrationManager the provider returns at call time. create() wraps a provider into a
 * factory.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class CollectInfoModelFactory implements Factory<CollectInfoModel> {
  private final Provider<IntegrationManager> integrationProvider;

  public CollectInfoModelFactory(Provider<IntegrationManager> integrationProvider) {
    this.integrationProvider = integrationProvider;
  }

  @Override
  public CollectInfoModel get() {
    return provideInstance(integrationProvider);
  }

  public static CollectInfoModel provideInstance(Provider<IntegrationManager> integrationProvider) {
    return new CollectInfoModel(integrationProvider.get());
  }

  public static CollectInfoModelFactory create(Provider<IntegrationManager> integrationProvider) {
    return new CollectInfoModelFactory(integrationProvider);
  }
}
