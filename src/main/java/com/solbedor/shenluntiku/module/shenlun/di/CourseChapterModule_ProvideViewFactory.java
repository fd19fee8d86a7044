/*
 * Hands out the view stored in a CourseChapterModule: get() goes through provideInstance to
 * proxyProvideView, which reads getView. Nothing is cached, so each call returns whatever the
 * module currently holds.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseChapterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseChapterModule_ProvideViewFactory
    implements Factory<CourseChapterContract.View2> {
  private final CourseChapterModule module;

  public CourseChapterModule_ProvideViewFactory(CourseChapterModule module) {
    this.module = module;
  }

  @Override
  public CourseChapterContract.View2 get() {
    return provideInstance(module);
  }

  public static CourseChapterContract.View2 provideInstance(CourseChapterModule module) {
    return proxyProvideView(module);
  }

  public static CourseChapterModule_ProvideViewFactory create(CourseChapterModule module) {
    return new CourseChapterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CourseChapterModule#getView()}. */
  public static CourseChapterContract.View2 proxyProvideView(CourseChapterModule instance) {
    // If the module was built with a null view, this throws a NullPointerException with the
    // message below instead of returning null.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
