/*
 * Factory for the CourseListModel. get resolves a CourseListRepository from the wrapped provider,
 * passes it through WdslCourseModule.getModel, and rejects a null result. The Provider overload of
 * provideModel only resolves the repository and delegates to the overload that takes it directly.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;
import com.solbedor.shenluntiku.module.main.mvp.repository.CourseListRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class WdslCourseProvider implements Factory<CourseListContract.CourseListModel> {
  private final WdslCourseModule module;
  private final Provider<CourseListRepository> provider;

  public WdslCourseProvider(WdslCourseModule module, Provider<CourseListRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public CourseListContract.CourseListModel get() {
    return provideModel(module, provider);
  }

  /**
   * Resolves the repository on every call; any single-instance behaviour comes from the provider
   * passed in, such as a DoubleCheck wrapper.
   */
  public static CourseListContract.CourseListModel provideModel(WdslCourseModule instance, Provider<CourseListRepository> provider) {
    return provideModel(instance, provider.get());
  }

  public static WdslCourseProvider create(WdslCourseModule module, Provider<CourseListRepository> provider) {
    return new WdslCourseProvider(module, provider);
  }

  /**
   * getModel returns its argument, so this NullPointerException fires exactly when the repository
   * supplied is null.
   */
  public static CourseListContract.CourseListModel provideModel(WdslCourseModule instance, CourseListRepository repository) {
    return Preconditions.checkNotNull(instance.getModel(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
