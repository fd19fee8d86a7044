/*
 * Builds ExamPaperModel instances for Dagger, each receiving an IntegrationManager taken from the
 * held provider at build time.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class ExamPaperModelFactory implements Factory<ExamPaperModel> {
  private final Provider<IntegrationManager> provider;

  public ExamPaperModelFactory(Provider<IntegrationManager> provider) {
    this.provider = provider;
  }

  @Override
  public ExamPaperModel get() {
    return newInstance(provider);
  }

  public static ExamPaperModel newInstance(Provider<IntegrationManager> provider) {
    return new ExamPaperModel(provider.get());
  }

  /**
   * Static creator that Dagger calls to wrap a provider; it only stores the provider, so no model
   * or manager is made until get() runs.
   */
  public static ExamPaperModelFactory create(
      Provider<IntegrationManager> provider) {
    return new ExamPaperModelFactory(provider);
  }
}
