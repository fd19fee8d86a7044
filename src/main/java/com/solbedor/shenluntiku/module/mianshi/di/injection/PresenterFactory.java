/*
 * Supplies Contract.Model. Each get() call pulls an ExamModel from modelProvider and passes it
 * through ViewModule.bindModel, which hands back the same object typed as the interface. A null
 * from either step becomes a NullPointerException from Preconditions.checkNotNull instead of a
 * null result.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.ExamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<Contract.Model> {
  private final ViewModule module;

  private final Provider<ExamModel> modelProvider;

  public PresenterFactory(ViewModule module,
      Provider<ExamModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Contract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static Contract.Model provideModel(ViewModule module,
      Provider<ExamModel> modelProvider) {
    // Hands off to the ExamModel overload so the null check lives in one place.
    // modelProvider.get() runs once on every call, so whether callers share an instance depends on
    // that provider.
    return provideModel(module, modelProvider.get());
  }

  public static PresenterFactory create(ViewModule module,
      Provider<ExamModel> modelProvider) {
    return new PresenterFactory(module, modelProvider);
  }

  /**
   * This factory must stay in ViewModule's package, because bindModel is package-private.
   */
  public static Contract.Model provideModel(ViewModule module, ExamModel model) {
    return Preconditions.checkNotNull(
        module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }



}
