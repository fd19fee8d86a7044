package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.StudySetModel;

/**
 * Exposes a StudySetModel through StudyModule as StudyContract.Model. The factory itself keeps no
 * instance.
 */
public final class StudyModelFactory implements a.a.b_2<StudyContract.Model> {

  private final StudyModule module;

  private final javax.a.a_2<StudySetModel> modelProvider;

  public StudyModelFactory(StudyModule module, javax.a.a_2<StudySetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudyContract.Model b() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static StudyContract.Model proxyProvideInstance(
      StudyModule module, javax.a.a_2<StudySetModel> modelProvider) {
    // modelProvider.b() runs on every request, so sharing of the StudySetModel is decided by that
    // provider.
    return provideInstanceChecked(module, modelProvider.b());
  }

  public static StudyModelFactory create(
      StudyModule module, javax.a.a_2<StudySetModel> modelProvider) {
    return new StudyModelFactory(module, modelProvider);
  }

  /**
   * Accepts an already built model, for callers holding no provider.
   */
  public static StudyContract.Model provideInstanceChecked(
      StudyModule module, StudySetModel model) {
    // Rejects a null result from the module.
    return a.a.d.a(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
