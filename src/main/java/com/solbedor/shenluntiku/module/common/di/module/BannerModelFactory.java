/*
 * Supplies BannerContract.Model for injection. Each get asks the provider for one BannerModel,
 * routes it through BannerModule.provideModel, and null-checks what comes back.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.BannerContract;
import com.solbedor.shenluntiku.module.common.mvp.model.BannerModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BannerModelFactory implements Factory<BannerContract.Model> {
  private final BannerModule module;

  /**
   * Whether successive gets share a BannerModel is decided by this provider, since the factory
   * holds no instance itself.
   */
  private final Provider<BannerModel> modelProvider;

  public BannerModelFactory(BannerModule module, Provider<BannerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BannerContract.Model get() {
    return provideFromProvider(module, modelProvider);
  }

  public static BannerContract.Model provideFromProvider(
      BannerModule module, Provider<BannerModel> modelProvider) {
    return provideChecked(module, modelProvider.get());
  }

  public static BannerModelFactory create(BannerModule module, Provider<BannerModel> modelProvider) {
    return new BannerModelFactory(module, modelProvider);
  }

  public static BannerContract.Model provideChecked(BannerModule instance, BannerModel model) {
    // Because provideModel returns its argument as is, a NullPointerException with this message
    // means the provider returned null.
    return Preconditions.checkNotNull(
        instance.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
