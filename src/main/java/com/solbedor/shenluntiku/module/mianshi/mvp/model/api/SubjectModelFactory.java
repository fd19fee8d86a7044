/*
 * Dagger factory for SubjectModel. Each get() asks the stored provider for an IntegrationManager
 * and constructs a new SubjectModel, so no instance is cached. create() wraps a provider in a
 * factory, and newInstance does the construction directly.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.api;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class SubjectModelFactory implements Factory<SubjectModel> {
  private final Provider<IntegrationManager> providerProvider;

  public SubjectModelFactory(Provider<IntegrationManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public SubjectModel get() {
    return newInstance(providerProvider);
  }

  public static SubjectModelFactory create(Provider<IntegrationManager> providerProvider) {
    return new SubjectModelFactory(providerProvider);
  }

  public static SubjectModel newInstance(Provider<IntegrationManager> providerProvider) {
    return new SubjectModel(providerProvider.get());
  }
}
