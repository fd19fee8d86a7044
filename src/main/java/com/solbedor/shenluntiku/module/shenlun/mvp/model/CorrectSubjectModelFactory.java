/*
 * Dagger factory producing CorrectSubjectModel instances: each get() makes one new model, wrapping
 * the IntegrationManager supplied by the stored provider.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class CorrectSubjectModelFactory implements Factory<CorrectSubjectModel> {
  private final Provider<IntegrationManager> provider;

  public CorrectSubjectModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public CorrectSubjectModel get() {
    return createModel(provider);
  }

  public static CorrectSubjectModelFactory create(Provider<IntegrationManager> provider) {
    return new CorrectSubjectModelFactory(provider);
  }

  /**
   * Shared by get() and by generated code that calls it statically; the provider is queried on
   * every call, so whether repeated calls receive the same manager depends on its binding.
   */
  public static CorrectSubjectModel createModel(Provider<IntegrationManager> provider) {
    return new CorrectSubjectModel(provider.get());
  }
}
