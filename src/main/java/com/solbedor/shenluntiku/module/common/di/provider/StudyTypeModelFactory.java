/*
 * Routes a StudyTypeModel from the injected provider through StudyTypeModule.provideModel and
 * returns it as StudyTypeContract.Model. get() calls proxyProvideInstance, which fetches the model
 * and hands it to provideInstanceChecked. There a null from the module raises a
 * NullPointerException with a fixed message.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.StudyTypeModel;

/**
 * Exposes a StudyTypeModel through StudyTypeModule as StudyTypeContract.Model. Nothing is cached,
 * and each get() call reaches the module.
 */
public final class StudyTypeModelFactory implements Factory<StudyTypeContract.Model> {

  private final StudyTypeModule module;

  private final Provider<StudyTypeModel> modelProvider;

  public StudyTypeModelFactory(StudyTypeModule module, Provider<StudyTypeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudyTypeContract.Model get() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static StudyTypeContract.Model proxyProvideInstance(
      StudyTypeModule module, Provider<StudyTypeModel> modelProvider) {
    // modelProvider.get() runs on every request, so sharing of the StudyTypeModel depends on the
    // provider supplied to the constructor.
    return provideInstanceChecked(module, modelProvider.get());
  }

  /**
   * Wraps its arguments without calling either, so failures show up only at get().
   */
  public static StudyTypeModelFactory create(
      StudyTypeModule module, Provider<StudyTypeModel> modelProvider) {
    return new StudyTypeModelFactory(module, modelProvider);
  }

  public static StudyTypeContract.Model provideInstanceChecked(
      StudyTypeModule module, StudyTypeModel model) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
