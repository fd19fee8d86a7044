package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;
import com.solbedor.shenluntiku.module.common.mvp.model.PositionModel;

/**
 * Exposes a PositionModel through PositionModule as PositionContract.Model. This factory keeps no
 * instance itself.
 */
public final class PositionModelFactory implements a.a.b_2<PositionContract.Model> {

  private final PositionModule module;

  private final javax.a.a_2<PositionModel> modelProvider;

  public PositionModelFactory(PositionModule module, javax.a.a_2<PositionModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PositionContract.Model b() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static PositionContract.Model proxyProvideInstance(
      PositionModule module, javax.a.a_2<PositionModel> modelProvider) {
    // modelProvider.b() is called per request, so instance sharing is left to the provider
    // supplied to the constructor.
    return provideInstanceChecked(module, modelProvider.b());
  }

  public static PositionModelFactory create(
      PositionModule module, javax.a.a_2<PositionModel> modelProvider) {
    return new PositionModelFactory(module, modelProvider);
  }

  /**
   * Lets callers with a ready model skip the provider while keeping the null rejection.
   */
  public static PositionContract.Model provideInstanceChecked(
      PositionModule module, PositionModel model) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
