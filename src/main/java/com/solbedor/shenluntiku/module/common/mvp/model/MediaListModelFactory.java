/*
 * Dagger factory for MediaListModel that keeps an IntegrationManager provider and builds a new
 * model from it whenever get or provide is called.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class MediaListModelFactory implements Factory<MediaListModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public MediaListModel get() {
    return provide();
  }

  public MediaListModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public MediaListModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * The provider is read here, when a model is built, rather than in the constructor.
   */
  public static MediaListModel provideInstance(Provider<IntegrationManager> provider) {
    return new MediaListModel(provider.get());
  }

  public static MediaListModelFactory create(Provider<IntegrationManager> provider) {
    return new MediaListModelFactory(provider);
  }
}
