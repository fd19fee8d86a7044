/*
 * Factory for the CourseLibView stored in a MineModule. get, provideView and checkedView all lead
 * to one null-checked call of getView.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CourseLibContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewProvider implements Factory<CourseLibContract.CourseLibView> {
  private final MineModule module;

  public MineViewProvider(MineModule module) {
    this.module = module;
  }

  @Override
  public CourseLibContract.CourseLibView get() {
    return provideView(module);
  }

  public static CourseLibContract.CourseLibView provideView(MineModule instance) {
    return checkedView(instance);
  }

  public static MineViewProvider create(MineModule module) {
    return new MineViewProvider(module);
  }

  /**
   * The module is asked on every call. A MineModule built with a null view fails here with
   * NullPointerException on the first request, not when the module or factory is created.
   */
  public static CourseLibContract.CourseLibView checkedView(MineModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
