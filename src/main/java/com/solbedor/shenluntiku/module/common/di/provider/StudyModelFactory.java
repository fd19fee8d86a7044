/*
 * Exposes a StudySetModel through StudyModule as StudyContract.Model via Dagger's Factory
 * interface. get() goes to proxyProvideInstance, which takes a model from modelProvider and passes
 * it to provideInstanceChecked. There module.provideModel runs, and a null result throws a
 * NullPointerException. No result is stored between calls.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;
import com.solbedor.shenluntiku.module.common.mvp.model.StudySetModel;

public final class StudyModelFactory implements Factory<StudyContract.Model> {

  private final StudyModule module;

  private final Provider<StudySetModel> modelProvider;

  public StudyModelFactory(StudyModule module, Provider<StudySetModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public StudyContract.Model get() {
    return proxyProvideInstance(module, modelProvider);
  }

  public static StudyContract.Model proxyProvideInstance(
      StudyModule module, Provider<StudySetModel> modelProvider) {
    // modelProvider.get() runs on every request, so sharing of the StudySetModel is decided by that
    // provider.
    return provideInstanceChecked(module, modelProvider.get());
  }

  /**
   * Keeps references only; the provider is first asked on get().
   */
  public static StudyModelFactory create(
      StudyModule module, Provider<StudySetModel> modelProvider) {
    return new StudyModelFactory(module, modelProvider);
  }

  /**
   * For callers already holding a StudySetModel, without going through the provider.
   */
  public static StudyContract.Model provideInstanceChecked(
      StudyModule module, StudySetModel model) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
