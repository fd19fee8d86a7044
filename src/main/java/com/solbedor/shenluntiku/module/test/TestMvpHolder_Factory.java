/*
 * Dagger factory that builds a TestMvpHolder from a TestContractView provider and a
 * TestContractPresenter provider.
 */
package com.solbedor.shenluntiku.module.test;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestMvpHolder_Factory implements Factory<TestMvpHolder> {
  private final Provider<TestContract.TestContractView> viewProvider;

  private final Provider<TestContract.TestContractPresenter> presenterProvider;

  @Override
  public TestMvpHolder get() {
    return newHolder(viewProvider, presenterProvider);
  }

  public TestMvpHolder_Factory(Provider<TestContract.TestContractView> viewProvider,
      Provider<TestContract.TestContractPresenter> presenterProvider) {
    this.viewProvider = viewProvider;
    this.presenterProvider = presenterProvider;
  }

  public static TestMvpHolder newHolder(Provider<TestContract.TestContractView> viewProvider,
      Provider<TestContract.TestContractPresenter> presenterProvider) {
    // Both providers are read on each call, so every call yields a new holder;
    // DaggerTestActivityComponent wraps this factory in DoubleCheck to keep a single one. The
    // argument order matches the TestMvpHolder constructor.
    return new TestMvpHolder(viewProvider.get(), presenterProvider.get());
  }

  public static TestMvpHolder_Factory create(
      Provider<TestContract.TestContractView> viewProvider,
      Provider<TestContract.TestContractPresenter> presenterProvider) {
    return new TestMvpHolder_Factory(viewProvider, presenterProvider);
  }
}
