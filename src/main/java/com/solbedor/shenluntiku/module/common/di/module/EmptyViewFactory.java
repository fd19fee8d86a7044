/*
 * Lets EmptyModule's view be requested as a Factory. get, provideFromModule and provideChecked are
 * chained so that each call ends in one getView call and a null check.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.di.provider.EmptyModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.EmptyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies EmptyContract.View2 by calling EmptyModule.getView on every get, and nothing is cached
 * here.
 */
public final class EmptyViewFactory implements Factory<EmptyContract.View2> {
  private final EmptyModule module;

  public EmptyViewFactory(EmptyModule module) {
    this.module = module;
  }

  @Override
  public EmptyContract.View2 get() {
    return provideFromModule(module);
  }

  public static EmptyContract.View2 provideFromModule(EmptyModule module) {
    return provideChecked(module);
  }

  public static EmptyViewFactory create(EmptyModule module) {
    return new EmptyViewFactory(module);
  }

  public static EmptyContract.View2 provideChecked(EmptyModule instance) {
    // A null from getView becomes a NullPointerException carrying this message rather than being
    // returned to the caller.
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
