/*
 * Dagger factory that builds NoticeModel from a stored IntegrationManager provider; get forwards
 * to provide, and provide forwards to the static provideInstance.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class NoticeModelFactory implements Factory<NoticeModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public NoticeModel get() {
    return provide();
  }

  public NoticeModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public NoticeModel provide() {
    return provideInstance(managerProvider);
  }

  public static NoticeModel provideInstance(Provider<IntegrationManager> provider) {
    return new NoticeModel(provider.get());
  }

  /**
   * Static entry point that only wraps the provider; no model is built until get or provide runs.
   */
  public static NoticeModelFactory create(Provider<IntegrationManager> provider) {
    return new NoticeModelFactory(provider);
  }
}
