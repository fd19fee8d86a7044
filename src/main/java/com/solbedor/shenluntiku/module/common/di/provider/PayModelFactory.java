package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PayContract;
import com.solbedor.shenluntiku.module.common.mvp.model.PayModel;

/**
 * Exposes a PayModel through PayModule as PayContract.Model. No instance is kept between calls.
 */
public final class PayModelFactory implements a.a.b_2<PayContract.Model> {

  private final PayModule module;

  private final javax.a.a_2<PayModel> modelProvider;

  public PayModelFactory(PayModule module, javax.a.a_2<PayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PayContract.Model b() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static PayContract.Model proxyProvideInstance(
      PayModule module, javax.a.a_2<PayModel> modelProvider) {
    // The provider is queried on each call, so whether the same PayModel is reused depends on that
    // provider.
    return provideInstanceChecked(module, modelProvider.b());
  }

  public static PayModelFactory create(
      PayModule module, javax.a.a_2<PayModel> modelProvider) {
    return new PayModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready model, for callers that hold no provider.
   */
  public static PayContract.Model provideInstanceChecked(
      PayModule module, PayModel model) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
