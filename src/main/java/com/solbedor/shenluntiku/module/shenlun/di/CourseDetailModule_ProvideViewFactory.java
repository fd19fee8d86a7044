/*
 * Returns the view held by a CourseDetailModule, routing get() through provideInstance and
 * proxyProvideView to the module's getView. Each call reads the module afresh; nothing is stored.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseDetailContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseDetailModule_ProvideViewFactory
    implements Factory<CourseDetailContract.View2> {
  private final CourseDetailModule module;

  public CourseDetailModule_ProvideViewFactory(CourseDetailModule module) {
    this.module = module;
  }

  @Override
  public CourseDetailContract.View2 get() {
    return provideInstance(module);
  }

  public static CourseDetailContract.View2 provideInstance(CourseDetailModule module) {
    return proxyProvideView(module);
  }

  public static CourseDetailModule_ProvideViewFactory create(CourseDetailModule module) {
    return new CourseDetailModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CourseDetailModule#getView()}. */
  public static CourseDetailContract.View2 proxyProvideView(CourseDetailModule instance) {
    // Rejects a null view with a NullPointerException, so a module constructed with null fails
    // here when its view is requested.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
