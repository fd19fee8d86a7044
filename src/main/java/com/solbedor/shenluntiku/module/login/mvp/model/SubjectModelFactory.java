/*
 * Dagger factory for SubjectModel. get() and the static provideInstance each construct a new model
 * from the IntegrationManager the provider returns at call time. create() wraps a provider into a
 * factory.
 */
package com.solbedor.shenluntiku.module.login.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class SubjectModelFactory implements Factory<SubjectModel> {
  private final Provider<IntegrationManager> integrationProvider;

  public SubjectModelFactory(Provider<IntegrationManager> integrationProvider) {
    this.integrationProvider = integrationProvider;
  }

  @Override
  public SubjectModel get() {
    return provideInstance(integrationProvider);
  }

  public static SubjectModel provideInstance(Provider<IntegrationManager> integrationProvider) {
    return new SubjectModel(integrationProvider.get());
  }

  public static SubjectModelFactory create(Provider<IntegrationManager> integrationProvider) {
    return new SubjectModelFactory(integrationProvider);
  }
}
