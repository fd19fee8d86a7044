/*
 * Dagger factory for ExercisesModel. Each get() pulls an IntegrationManager from the stored
 * provider and builds a fresh model, so nothing is cached here. create() wraps a provider in a
 * factory, and newInstance performs the same construction directly from a provider.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.api;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class ExercisesModelFactory implements Factory<ExercisesModel> {
  private final Provider<IntegrationManager> providerProvider;

  public ExercisesModelFactory(Provider<IntegrationManager> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ExercisesModel get() {
    return newInstance(providerProvider);
  }

  public static ExercisesModelFactory create(Provider<IntegrationManager> providerProvider) {
    return new ExercisesModelFactory(providerProvider);
  }

  public static ExercisesModel newInstance(Provider<IntegrationManager> providerProvider) {
    return new ExercisesModel(providerProvider.get());
  }
}
