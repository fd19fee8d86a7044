/*
 * Supplies ScoreContract.Model for injection. get draws one ScoreModel from the provider, passes
 * it to ScoreModule.provideModel, and null-checks the result before returning it.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ScoreContract;
import com.solbedor.shenluntiku.module.common.mvp.model.ScoreModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScoreModelFactory implements Factory<ScoreContract.Model> {
  private final ScoreModule module;

  /**
   * Asked once per get. The factory caches nothing, so whether ScoreModel instances are shared is
   * up to this provider.
   */
  private final Provider<ScoreModel> modelProvider;

  public ScoreModelFactory(ScoreModule module, Provider<ScoreModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ScoreContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static ScoreContract.Model provideFromProvider(
      ScoreModule module, Provider<ScoreModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static ScoreModelFactory create(ScoreModule module, Provider<ScoreModel> modelProvider) {
    return new ScoreModelFactory(module, modelProvider);
  }

  public static ScoreContract.Model provideChecked(ScoreModule instance, ScoreModel model) {
    // Since ScoreModule.provideModel returns its argument unchanged, a NullPointerException with
    // this message means the provider produced null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
