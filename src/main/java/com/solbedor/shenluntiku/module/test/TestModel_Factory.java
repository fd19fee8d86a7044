/*
 * Dagger factory that builds a TestModel from the IntegrationManager provider.
 */
package com.solbedor.shenluntiku.module.test;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class TestModel_Factory implements Factory<TestModel> {
  private final Provider<IntegrationManager> provider;

  public TestModel_Factory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public TestModel get() {
    return provideModel(provider);
  }

  /**
   * Creates a new TestModel on every call; sharing comes only from the DoubleCheck wrapper in
   * DaggerTestActivityComponent.
   */
  public static TestModel provideModel(Provider<IntegrationManager> provider) {
    return new TestModel(provider.get());
  }

  public static TestModel_Factory create(Provider<IntegrationManager> provider) {
    return new TestModel_Factory(provider);
  }
}
