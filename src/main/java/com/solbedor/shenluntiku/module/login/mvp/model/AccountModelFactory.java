/*
 * Dagger factory that builds an AccountModel from a Provider of IntegrationManager. Both get() and
 * the static provideInstance construct a new model on every call, reading the provider at that
 * moment. create() wraps a provider into a factory.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class AccountModelFactory implements Factory<AccountModel> {
  private final Provider<IntegrationManager> integrationProvider;

  public AccountModelFactory(Provider<IntegrationManager> integrationProvider) {
    this.integrationProvider = integrationProvider;
  }

  @Override
  public AccountModel get() {
    return provideInstance(integrationProvider);
  }

  public static AccountModel provideInstance(Provider<IntegrationManager> integrationProvider) {
    return new AccountModel(integrationProvider.get());
  }

  public static AccountModelFactory create(Provider<IntegrationManager> integrationProvider) {
    return new AccountModelFactory(integrationProvider);
  }
}
