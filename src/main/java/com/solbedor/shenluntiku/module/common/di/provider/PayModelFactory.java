/*
 * Exposes a PayModel through PayModule as PayContract.Model by way of Dagger's Factory interface.
 * Each get() fetches a PayModel from modelProvider and passes it through module.provideModel. A
 * null result is rejected with a NullPointerException, and no instance is kept here.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;
import com.solbedor.shenluntiku.module.common.mvp.model.PayModel;

public final class PayModelFactory implements Factory<PayContract.Model> {

  private final PayModule module;

  private final Provider<PayModel> modelProvider;

  public PayModelFactory(PayModule module, Provider<PayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayContract.Model get() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static PayContract.Model proxyProvideInstance(
      PayModule module, Provider<PayModel> modelProvider) {
    // The provider is asked on every call, so whether the PayModel is shared is left to it.
    return provideInstanceChecked(module, modelProvider.get());
  }

  public static PayModelFactory create(
      PayModule module, Provider<PayModel> modelProvider) {
    return new PayModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider, for callers that already hold a PayModel.
   */
  public static PayContract.Model provideInstanceChecked(
      PayModule module, PayModel model) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
