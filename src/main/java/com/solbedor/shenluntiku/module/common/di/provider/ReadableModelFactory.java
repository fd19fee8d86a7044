/*
 * Feeds a ReadableModel from the injected provider through ReadableModule.provideModel and returns
 * it as ReadableContract.Model. get() calls proxyProvideInstance, which fetches the model and
 * hands it to provideInstanceChecked. A null from the module raises a NullPointerException with a
 * fixed message.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ReadableModel;

/**
 * Exposes a ReadableModel through ReadableModule as ReadableContract.Model. No result is cached
 * between get() calls.
 */
public final class ReadableModelFactory implements Factory<ReadableContract.Model> {

  private final ReadableModule module;

  private final Provider<ReadableModel> modelProvider;

  public ReadableModelFactory(ReadableModule module, Provider<ReadableModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReadableContract.Model get() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static ReadableContract.Model proxyProvideInstance(
      ReadableModule module, Provider<ReadableModel> modelProvider) {
    // modelProvider.get() runs on each request, so whether the same ReadableModel comes back is up
    // to the provider passed to the constructor.
    return provideInstanceChecked(module, modelProvider.get());
  }

  public static ReadableModelFactory create(
      ReadableModule module, Provider<ReadableModel> modelProvider) {
    return new ReadableModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider, for callers already holding a model.
   */
  public static ReadableContract.Model provideInstanceChecked(
      ReadableModule module, ReadableModel model) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
