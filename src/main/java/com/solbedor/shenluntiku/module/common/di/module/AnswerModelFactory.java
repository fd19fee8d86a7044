/*
 * Supplies AnswerContract.Model for injection. Each get takes one AatAnswerModel from the
 * provider, passes it through AnswerModule.provideModel, and rejects a null result.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.AatAnswerModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnswerModelFactory implements Factory<AnswerContract.Model> {
  private final AnswerModule module;

  /**
   * Consulted on each get, so any caching or scoping of AatAnswerModel belongs to this provider,
   * not to the factory.
   */
  private final Provider<AatAnswerModel> modelProvider;

  public AnswerModelFactory(AnswerModule module, Provider<AatAnswerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public AnswerContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static AnswerContract.Model provideFromProvider(
      AnswerModule module, Provider<AatAnswerModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static AnswerModelFactory create(AnswerModule module, Provider<AatAnswerModel> modelProvider) {
    return new AnswerModelFactory(module, modelProvider);
  }

  public static AnswerContract.Model provideChecked(AnswerModule instance, AatAnswerModel model) {
    // provideModel hands back the same AatAnswerModel it receives, so this check throws a
    // NullPointerException only when the provider yielded null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
