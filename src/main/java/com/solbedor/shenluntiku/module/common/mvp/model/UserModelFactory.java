/*
 * Creates UserModel instances for Dagger, giving each the IntegrationManager the stored provider
 * returns.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IntegrationManager> provider;

  public UserModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public UserModel get() {
    return newInstance(provider);
  }

  /**
   * Called by get(); asks the provider for a manager once per model, so repeated calls create
   * separate models.
   */
  public static UserModel newInstance(Provider<IntegrationManager> provider) {
    return new UserModel(provider.get());
  }

  public static UserModelFactory create(
      Provider<IntegrationManager> provider) {
    return new UserModelFactory(provider);
  }
}
