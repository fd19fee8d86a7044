package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;
import com.solbedor.shenluntiku.module.common.mvp.model.StudyTypeModel;

/**
 * Exposes a StudyTypeModel through StudyTypeModule as StudyTypeContract.Model. Nothing is cached,
 * and each b() call reaches the module.
 */
public final class StudyTypeModelFactory implements a.a.b_2<StudyTypeContract.Model> {

  private final StudyTypeModule module;

  private final javax.a.a_2<StudyTypeModel> modelProvider;

  public StudyTypeModelFactory(StudyTypeModule module, javax.a.a_2<StudyTypeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudyTypeContract.Model b() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static StudyTypeContract.Model proxyProvideInstance(
      StudyTypeModule module, javax.a.a_2<StudyTypeModel> modelProvider) {
    // The provider is queried per call, so whether one StudyTypeModel is reused depends on the
    // provider passed in.
    return provideInstanceChecked(module, modelProvider.b());
  }

  public static StudyTypeModelFactory create(
      StudyTypeModule module, javax.a.a_2<StudyTypeModel> modelProvider) {
    return new StudyTypeModelFactory(module, modelProvider);
  }

  /**
   * Takes a ready model, letting callers without a provider use the same null rejection.
   */
  public static StudyTypeContract.Model provideInstanceChecked(
      StudyTypeModule module, StudyTypeModel model) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
