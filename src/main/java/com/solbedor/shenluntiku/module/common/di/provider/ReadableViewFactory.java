/*
 * Supplies the view held by a ReadableModule as ReadableContract.View2 through Dagger's Factory
 * interface. Both get() and the static provideView go to provideViewChecked, which reads
 * module.getView() on each call and throws a NullPointerException when the view is null.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.ReadableContract;

public final class ReadableViewFactory implements Factory<ReadableContract.View2> {
  private final ReadableModule module;

  public ReadableViewFactory(ReadableModule module) {
    this.module = module;
  }

  @Override
  public ReadableContract.View2 get() {
    return provideView(module);
  }

  public static ReadableContract.View2 provideView(ReadableModule module) {
    return provideViewChecked(module);
  }

  /**
   * Only wraps the module; the view is first read at get().
   */
  public static ReadableViewFactory create(ReadableModule module) {
    return new ReadableViewFactory(module);
  }

  public static ReadableContract.View2 provideViewChecked(ReadableModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
