/*
 * Factory for the CourseListView held by a WdslCourseModule. get, provideView and checkedView all
 * end in one null-checked call of getView.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WdslCourseViewProvider implements Factory<CourseListContract.CourseListView> {
  private final WdslCourseModule module;

  public WdslCourseViewProvider(WdslCourseModule module) {
    this.module = module;
  }

  @Override
  public CourseListContract.CourseListView get() {
    return provideView(module);
  }

  public static CourseListContract.CourseListView provideView(WdslCourseModule instance) {
    return checkedView(instance);
  }

  public static WdslCourseViewProvider create(WdslCourseModule module) {
    return new WdslCourseViewProvider(module);
  }

  /**
   * Reads the module on each call. A WdslCourseModule built with a null view passes construction
   * and fails here with NullPointerException on the first request.
   */
  public static CourseListContract.CourseListView checkedView(WdslCourseModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
