/*
 * Reads the catalog view out of a CourseListViewModule: get() passes through provideInstance to
 * proxyProvideView, which calls getView. Each call re-reads the module, so the factory itself
 * keeps no view.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CourseCatalogContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseListViewModule_ProvideViewFactory
    implements Factory<CourseCatalogContract.View2> {
  private final CourseListViewModule module;

  public CourseListViewModule_ProvideViewFactory(CourseListViewModule module) {
    this.module = module;
  }

  @Override
  public CourseCatalogContract.View2 get() {
    return provideInstance(module);
  }

  public static CourseCatalogContract.View2 provideInstance(CourseListViewModule module) {
    return proxyProvideView(module);
  }

  public static CourseListViewModule_ProvideViewFactory create(CourseListViewModule module) {
    return new CourseListViewModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CourseListViewModule#getView()}. */
  public static CourseCatalogContract.View2 proxyProvideView(CourseListViewModule instance) {
    // A null view stops here with a NullPointerException carrying the message below, so consumers
    // of this factory never receive null.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
