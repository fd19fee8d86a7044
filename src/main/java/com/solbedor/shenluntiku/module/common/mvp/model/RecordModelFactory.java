/*
 * Lets Dagger construct RecordModel instances, each using the IntegrationManager read from the
 * held provider.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class RecordModelFactory implements Factory<RecordModel> {
  private final Provider<IntegrationManager> provider;

  public RecordModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public RecordModel get() {
    return newInstance(provider);
  }

  /**
   * Used by get(); there is one provider.get() call per model built, with nothing cached between
   * calls.
   */
  public static RecordModel newInstance(Provider<IntegrationManager> provider) {
    return new RecordModel(provider.get());
  }

  public static RecordModelFactory create(
      Provider<IntegrationManager> provider) {
    return new RecordModelFactory(provider);
  }
}
