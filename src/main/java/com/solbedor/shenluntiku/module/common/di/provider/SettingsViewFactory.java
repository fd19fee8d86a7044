package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.OrderAddressContract;

/**
 * Supplies the view held by SettingsModule as OrderAddressContract.View. Nothing is cached here,
 * so each get() call reads the module again.
 */
public final class SettingsViewFactory implements Factory<OrderAddressContract.View> {
  private final SettingsModule module;

  public SettingsViewFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public OrderAddressContract.View get() {
    return provideView(module);
  }

  public static OrderAddressContract.View provideView(SettingsModule module) {
    return provideViewChecked(module);
  }

  public static SettingsViewFactory create(SettingsModule module) {
    return new SettingsViewFactory(module);
  }

  public static OrderAddressContract.View provideViewChecked(SettingsModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
