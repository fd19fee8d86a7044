/*
 * Dagger factory for TestContractView: it pulls a TestModel from modelProvider and lets
 * TestModule.provideModel return it under the contract type.
 */
package com.solbedor.shenluntiku.module.test;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TestModule_ProvideModelFactory implements Factory<TestContract.TestContractView> {
  private final TestModule module;

  private final Provider<TestModel> modelProvider;

  public TestModule_ProvideModelFactory(TestModule module, Provider<TestModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public TestContract.TestContractView get() {
    return provideModel(module, modelProvider);
  }

  public static TestContract.TestContractView provideModel(TestModule module, Provider<TestModel> modelProvider) {
    // In DaggerTestActivityComponent, modelProvider is the DoubleCheck-wrapped TestModel provider,
    // so repeated calls there see the same model.
    return provideModelFrom(module, modelProvider.get());
  }

  public static TestModule_ProvideModelFactory create(TestModule module, Provider<TestModel> modelProvider) {
    return new TestModule_ProvideModelFactory(module, modelProvider);
  }

  public static TestContract.TestContractView provideModelFrom(TestModule instance, TestModel model) {
    // A null from provideModel throws NullPointerException with this message instead of reaching
    // TestMvpHolder.
    return Preconditions.checkNotNull(instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
