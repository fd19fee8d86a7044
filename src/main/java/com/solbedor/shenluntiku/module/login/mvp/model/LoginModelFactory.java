/*
 * Dagger factory for LoginModel. get() delegates to the static provideInstance, which builds a new
 * model from the provider's IntegrationManager on each call. create() wraps a provider into a
 * factory.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<IntegrationManager> integrationProvider;

  public LoginModelFactory(Provider<IntegrationManager> integrationProvider) {
    this.integrationProvider = integrationProvider;
  }

  @Override
  public LoginModel get() {
    return provideInstance(integrationProvider);
  }

  public static LoginModel provideInstance(Provider<IntegrationManager> integrationProvider) {
    return new LoginModel(integrationProvider.get());
  }

  public static LoginModelFactory create(Provider<IntegrationManager> integrationProvider) {
    return new LoginModelFactory(integrationProvider);
  }
}
