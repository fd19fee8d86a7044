/*
 * Supplies the view held by a PositionModule as PositionContract.View2 through Dagger's Factory
 * interface. Both get() and the static provideView lead to provideViewChecked, which reads
 * module.getView() anew on each call and throws a NullPointerException if the view is null.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.PositionContract;

public final class PositionViewFactory implements Factory<PositionContract.View2> {
  private final PositionModule module;

  public PositionViewFactory(PositionModule module) {
    this.module = module;
  }

  @Override
  public PositionContract.View2 get() {
    return provideView(module);
  }

  /**
   * Callable without a factory instance; it adds no behaviour of its own.
   */
  public static PositionContract.View2 provideView(PositionModule module) {
    return provideViewChecked(module);
  }

  public static PositionViewFactory create(PositionModule module) {
    return new PositionViewFactory(module);
  }

  public static PositionContract.View2 provideViewChecked(PositionModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
