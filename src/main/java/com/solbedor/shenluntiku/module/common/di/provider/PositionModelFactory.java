/*
 * Turns a PositionModel from the injected provider into PositionContract.Model by routing it
 * through PositionModule.provideModel. get() calls the static proxyProvideInstance, which fetches
 * the model and hands it to provideInstanceChecked. That last step throws a NullPointerException
 * with a fixed message if the module returns null. Neither the module result nor the model is
 * stored between calls.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.PositionModel;

public final class PositionModelFactory implements Factory<PositionContract.Model> {

  private final PositionModule module;

  private final Provider<PositionModel> modelProvider;

  public PositionModelFactory(PositionModule module, Provider<PositionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PositionContract.Model get() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static PositionContract.Model proxyProvideInstance(
      PositionModule module, Provider<PositionModel> modelProvider) {
    // modelProvider.get() is called per request, so instance sharing is left to the provider
    // supplied to the constructor.
    return provideInstanceChecked(module, modelProvider.get());
  }

  /**
   * Builds a factory without touching the provider, so a failing or null model surfaces only on
   * get().
   */
  public static PositionModelFactory create(
      PositionModule module, Provider<PositionModel> modelProvider) {
    return new PositionModelFactory(module, modelProvider);
  }

  public static PositionContract.Model provideInstanceChecked(
      PositionModule module, PositionModel model) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
