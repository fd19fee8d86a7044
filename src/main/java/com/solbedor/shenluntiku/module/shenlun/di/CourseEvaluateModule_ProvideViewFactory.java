/*
 * Hands out the view stored in a CourseEvaluateModule: get() calls provideInstance, which calls
 * proxyProvideView, which calls getView. The factory holds only the module, so it returns whatever
 * view that module holds at call time.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseEvaluateContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseEvaluateModule_ProvideViewFactory
    implements Factory<CourseEvaluateContract.View2> {
  private final CourseEvaluateModule module;

  public CourseEvaluateModule_ProvideViewFactory(CourseEvaluateModule module) {
    this.module = module;
  }

  @Override
  public CourseEvaluateContract.View2 get() {
    return provideInstance(module);
  }

  public static CourseEvaluateContract.View2 provideInstance(CourseEvaluateModule module) {
    return proxyProvideView(module);
  }

  public static CourseEvaluateModule_ProvideViewFactory create(CourseEvaluateModule module) {
    return new CourseEvaluateModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CourseEvaluateModule#getView()}. */
  public static CourseEvaluateContract.View2 proxyProvideView(CourseEvaluateModule instance) {
    // Throws a NullPointerException with the message below when the module holds a null view.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
