package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EmptyContract.View by calling EmptyModule.getView on every get, and nothing is cached
 * here.
 */
public final class EmptyViewFactory implements Factory<EmptyContract.View> {
  private final EmptyModule module;

  public EmptyViewFactory(EmptyModule module) {
    this.module = module;
  }

  @Override
  public EmptyContract.View get() {
    return provideFromModule(module);
  }

  public static EmptyContract.View provideFromModule(EmptyModule module) {
    return provideChecked(module);
  }

  public static EmptyViewFactory create(EmptyModule module) {
    return new EmptyViewFactory(module);
  }

  /**
   * A null view fails here with NullPointerException at injection time, not when the module was
   * built.
   */
  public static EmptyContract.View provideChecked(EmptyModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
