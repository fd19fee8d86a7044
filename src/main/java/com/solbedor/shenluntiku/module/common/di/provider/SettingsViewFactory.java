package com.solbedor.shenluntiku.module.common.di.provider;

import com.solbedor.shenluntiku.module.common.provider.SettingsModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;

/**
 * Supplies the view held by SettingsModule as OrderAddressContract.View2. Nothing is cached here,
 * so each get() call reads the module again.
 */
public final class SettingsViewFactory implements Factory<OrderAddressContract.View2> {
  private final SettingsModule module;

  public SettingsViewFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public OrderAddressContract.View2 get() {
    return provideView(module);
  }

  public static OrderAddressContract.View2 provideView(SettingsModule module) {
    return provideViewChecked(module);
  }

  public static SettingsViewFactory create(SettingsModule module) {
    return new SettingsViewFactory(module);
  }

  public static OrderAddressContract.View2 provideViewChecked(SettingsModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
