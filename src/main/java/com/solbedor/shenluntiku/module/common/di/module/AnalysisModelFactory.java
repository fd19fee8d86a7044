/*
 * Supplies AnalysisContract.Model for injection. Each get pulls one AnalysisModel from the
 * injected provider, hands it to AnalysisModule.provideModel, and null-checks the result before
 * returning it.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AnalysisModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalysisModelFactory implements Factory<AnalysisContract.Model> {
  private final AnalysisModule module;

  /**
   * Queried once per get, so whether callers get a fresh or a shared AnalysisModel is up to this
   * provider.
   */
  private final Provider<AnalysisModel> modelProvider;

  public AnalysisModelFactory(AnalysisModule module, Provider<AnalysisModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnalysisContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static AnalysisContract.Model provideFromProvider(
      AnalysisModule module, Provider<AnalysisModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static AnalysisModelFactory create(AnalysisModule module, Provider<AnalysisModel> modelProvider) {
    return new AnalysisModelFactory(module, modelProvider);
  }

  public static AnalysisContract.Model provideChecked(AnalysisModule instance, AnalysisModel model) {
    // AnalysisModule.provideModel returns its argument unchanged, so a null from the provider
    // surfaces here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
