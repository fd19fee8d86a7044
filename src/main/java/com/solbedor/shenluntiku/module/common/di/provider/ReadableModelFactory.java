package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModel;

/**
 * Exposes a ReadableModel through ReadableModule as ReadableContract.Model. No result is cached
 * between b() calls.
 */
public final class ReadableModelFactory implements a.a.b_2<ReadableContract.Model> {

  private final ReadableModule module;

  private final javax.a.a_2<ReadableModel> modelProvider;

  public ReadableModelFactory(ReadableModule module, javax.a.a_2<ReadableModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReadableContract.Model b() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static ReadableContract.Model proxyProvideInstance(
      ReadableModule module, javax.a.a_2<ReadableModel> modelProvider) {
    // The provider is asked on every call, so whether one ReadableModel is shared is decided by
    // that provider.
    return provideInstanceChecked(module, modelProvider.b());
  }

  public static ReadableModelFactory create(
      ReadableModule module, javax.a.a_2<ReadableModel> modelProvider) {
    return new ReadableModelFactory(module, modelProvider);
  }

  /**
   * Takes an already built model, for callers that have no provider.
   */
  public static ReadableContract.Model provideInstanceChecked(
      ReadableModule module, ReadableModel model) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
