/*
 * Resolves the course-catalog Model. get() defers to provideInstance, which fetches a
 * CourseDetailModel from modelProvider and passes it to proxyProvideModel. That method then calls
 * CourseListViewModule.provideModel. The factory can be built with the public constructor or with
 * create; both keep the same two references. Because nothing is memoised, every get() triggers one
 * modelProvider.get().
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.CourseDetailModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CourseListViewModule_ProvideModelFactory
    implements Factory<CourseCatalogContract.Model> {
  private final CourseListViewModule module;

  private final Provider<CourseDetailModel> modelProvider;

  public CourseListViewModule_ProvideModelFactory(
      CourseListViewModule module, Provider<CourseDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CourseCatalogContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static CourseCatalogContract.Model provideInstance(
      CourseListViewModule module, Provider<CourseDetailModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static CourseListViewModule_ProvideModelFactory create(
      CourseListViewModule module, Provider<CourseDetailModel> modelProvider) {
    return new CourseListViewModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link CourseListViewModule#provideModel(CourseDetailModel)}. */
  public static CourseCatalogContract.Model proxyProvideModel(
      CourseListViewModule instance, CourseDetailModel model) {
    // Since provideModel returns its argument, this check fails only when modelProvider yields
    // null, raising a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
