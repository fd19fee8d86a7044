/*
 * Dagger factory that builds a CommentModel on demand. Each get() asks the stored provider for an
 * IntegrationManager and constructs a new CommentModel, so this class caches no instance. create()
 * wraps a provider, and newInstance does the same construction without a factory object.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.api;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class CommentModelFactory implements Factory<CommentModel> {
  private final Provider<IntegrationManager> providerProvider;

  public CommentModelFactory(Provider<IntegrationManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public CommentModel get() {
    return newInstance(providerProvider);
  }

  public static CommentModelFactory create(Provider<IntegrationManager> providerProvider) {
    return new CommentModelFactory(providerProvider);
  }

  public static CommentModel newInstance(Provider<IntegrationManager> providerProvider) {
    return new CommentModel(providerProvider.get());
  }
}
