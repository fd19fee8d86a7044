/*
 * Lets the view held by BannerModule be injected through the Factory interface. get delegates to
 * provideFromModule, which delegates to provideChecked.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BannerContract.View2 held by BannerModule, the same object on every get.
 */
public final class BannerViewFactory implements Factory<BannerContract.View2> {
  private final BannerModule module;

  public BannerViewFactory(BannerModule module) {
    this.module = module;
  }

  @Override
  public BannerContract.View2 get() {
    return provideFromModule(module);
  }

  public static BannerContract.View2 provideFromModule(BannerModule module) {
    return provideChecked(module);
  }

  public static BannerViewFactory create(BannerModule module) {
    return new BannerViewFactory(module);
  }

  public static BannerContract.View2 provideChecked(BannerModule instance) {
    // Null is not rejected when BannerModule is built, so a missing view shows up here as a
    // NullPointerException on each get.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
