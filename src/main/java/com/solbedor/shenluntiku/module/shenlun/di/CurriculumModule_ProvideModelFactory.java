/*
 * Resolves the curriculum Model by fetching a CourseInfoDetailModel from modelProvider and
 * returning it through CurriculumModule.provideModel. get() and the static provideInstance follow
 * one path, and create is equivalent to the constructor. The factory stores only its module and
 * provider, so each get() makes a new modelProvider.get() call.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CurriculumContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseInfoDetailModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CurriculumModule_ProvideModelFactory
    implements Factory<CurriculumContract.Model> {
  private final CurriculumModule module;

  private final Provider<CourseInfoDetailModel> modelProvider;

  public CurriculumModule_ProvideModelFactory(
      CurriculumModule module, Provider<CourseInfoDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CurriculumContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CurriculumContract.Model provideInstance(
      CurriculumModule module, Provider<CourseInfoDetailModel> modelProvider) {
    // Order matters for errors: modelProvider.get() runs first, then provideModel, then the null
    // check in proxyProvideModel. A provider exception is therefore seen before any null check.
    return proxyProvideModel(module, modelProvider.get());
  }

  public static CurriculumModule_ProvideModelFactory create(
      CurriculumModule module, Provider<CourseInfoDetailModel> modelProvider) {
    return new CurriculumModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link CurriculumModule#provideModel(CourseInfoDetailModel)}. */
  public static CurriculumContract.Model proxyProvideModel(
      CurriculumModule instance, CourseInfoDetailModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
