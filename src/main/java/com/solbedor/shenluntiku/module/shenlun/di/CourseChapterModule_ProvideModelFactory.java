/*
 * Resolves the course-chapter Model by pulling a CourseInfoModel from modelProvider and passing it
 * through CourseChapterModule.provideModel. The instance get() delegates to the static
 * provideInstance, which calls proxyProvideModel. The static create is an alternative way to build
 * the factory. No result is cached here, so every get() asks modelProvider again.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseChapterContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseInfoModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseChapterModule_ProvideModelFactory
    implements Factory<CourseChapterContract.Model> {
  private final CourseChapterModule module;

  /**
   * Queried once per get(); whether that yields a new or a shared CourseInfoModel depends on this
   * provider's binding.
   */
  private final Provider<CourseInfoModel> modelProvider;

  public CourseChapterModule_ProvideModelFactory(
      CourseChapterModule module, Provider<CourseInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseChapterContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CourseChapterContract.Model provideInstance(
      CourseChapterModule module, Provider<CourseInfoModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static CourseChapterModule_ProvideModelFactory create(
      CourseChapterModule module, Provider<CourseInfoModel> modelProvider) {
    return new CourseChapterModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link CourseChapterModule#provideModel(CourseInfoModel)}. */
  public static CourseChapterContract.Model proxyProvideModel(
      CourseChapterModule instance, CourseInfoModel model) {
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
