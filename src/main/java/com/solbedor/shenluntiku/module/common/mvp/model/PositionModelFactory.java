/*
 * Dagger factory that produces PositionModel objects, passing the IntegrationManager from its
 * provider into each newly built model.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class PositionModelFactory implements Factory<PositionModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public PositionModel get() {
    return provide();
  }

  public PositionModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public PositionModel provide() {
    return provideInstance(managerProvider);
  }

  public static PositionModel provideInstance(Provider<IntegrationManager> provider) {
    return new PositionModel(provider.get());
  }

  public static PositionModelFactory create(Provider<IntegrationManager> provider) {
    return new PositionModelFactory(provider);
  }
}
