/*
 * Provides SubjectTypeModel instances for injection, wiring each to an IntegrationManager from the
 * held provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class SubjectTypeModelFactory implements Factory<SubjectTypeModel> {
  private final Provider<IntegrationManager> provider;

  public SubjectTypeModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public SubjectTypeModel get() {
    return newInstance(provider);
  }

  public static SubjectTypeModel newInstance(Provider<IntegrationManager> provider) {
    return new SubjectTypeModel(provider.get());
  }

  /**
   * Static entry point that only stores the provider; models and managers are not created until
   * get() or newInstance runs.
   */
  public static SubjectTypeModelFactory create(
      Provider<IntegrationManager> provider) {
    return new SubjectTypeModelFactory(provider);
  }
}
