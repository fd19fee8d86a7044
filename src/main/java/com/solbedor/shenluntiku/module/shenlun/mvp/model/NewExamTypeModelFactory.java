/*
 * Dagger factory for NewExamTypeModel that creates a new instance on each get(), wrapping the
 * IntegrationManager its provider returns.
 */
package com.solbedor.shenluntiku.module.shenlun.mvp.model;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.garrevex.man.integration.IntegrationManager;

public final class NewExamTypeModelFactory implements Factory<NewExamTypeModel> {
  private final Provider<IntegrationManager> provider;

  public NewExamTypeModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public NewExamTypeModel get() {
    return createModel(provider);
  }

  public static NewExamTypeModelFactory create(Provider<IntegrationManager> provider) {
    return new NewExamTypeModelFactory(provider);
  }

  /**
   * Static, so generated components can call it directly; it asks the provider for a manager every
   * time, leaving reuse of that manager to the provider's scope.
   */
  public static NewExamTypeModel createModel(Provider<IntegrationManager> provider) {
    return new NewExamTypeModel(provider.get());
  }
}
