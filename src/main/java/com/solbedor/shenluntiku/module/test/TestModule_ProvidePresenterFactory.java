/*
 * Dagger factory that returns the TestContractPresenter stored in TestModule, which is the
 * TestActivity passed to its constructor.
 */
package com.solbedor.shenluntiku.module.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestModule_ProvidePresenterFactory implements Factory<TestContract.TestContractPresenter> {
  private final TestModule module;

  public TestModule_ProvidePresenterFactory(TestModule module) {
    this.module = module;
  }

  @Override
  public TestContract.TestContractPresenter get() {
    return providePresenter(module);
  }

  public static TestContract.TestContractPresenter providePresenter(TestModule module) {
    return providePresenterFrom(module);
  }

  public static TestModule_ProvidePresenterFactory create(TestModule module) {
    return new TestModule_ProvidePresenterFactory(module);
  }

  public static TestContract.TestContractPresenter providePresenterFrom(TestModule instance) {
    // A TestModule built with null fails here with NullPointerException.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
