/*
 * Lets Dagger build BannerModel objects, each given the IntegrationManager the provider yields at
 * build time.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class BannerModelFactory implements Factory<BannerModel> {
  private final Provider<IntegrationManager> provider;

  public BannerModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  /**
   * A new BannerModel per call; this factory holds only the provider and never the model.
   */
  @Override
  public BannerModel get() {
    return newInstance(provider);
  }

  public static BannerModel newInstance(Provider<IntegrationManager> provider) {
    return new BannerModel(provider.get());
  }

  public static BannerModelFactory create(
      Provider<IntegrationManager> provider) {
    return new BannerModelFactory(provider);
  }
}
