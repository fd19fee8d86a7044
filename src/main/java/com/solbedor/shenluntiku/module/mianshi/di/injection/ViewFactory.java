/*
 * Supplies the Contract.View2 held by ViewModule; get() goes through provideView to
 * provideViewNonNull, which returns the module's stored view. ViewModule assigns that view only in
 * its constructor, so every call yields the same instance. If the module was built with null,
 * every call throws a NullPointerException.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.Contract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<Contract.View2> {
  private final ViewModule module;

  public ViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public Contract.View2 get() {
    return provideView(module);
  }

  public static Contract.View2 provideView(ViewModule module) {

    return provideViewNonNull(module);

  }

  public static ViewFactory create(ViewModule module) {
    return new ViewFactory(module);
  }

  public static Contract.View2 provideViewNonNull(ViewModule module) {
    return Preconditions.checkNotNull(
            module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
