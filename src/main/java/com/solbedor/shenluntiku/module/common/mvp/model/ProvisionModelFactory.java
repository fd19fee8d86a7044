/*
 * Dagger factory whose product is ExamAndPostModel, not a type named after the factory. Each get
 * call reads the IntegrationManager provider and builds a new ExamAndPostModel with it.
 */
package com.solbedor.shenluntiku.module.common.mvp.model;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.garrevex.man.integration.IntegrationManager;

public final class ProvisionModelFactory implements Factory<ExamAndPostModel> {
  private final Provider<IntegrationManager> managerProvider;

  @Override
  public ExamAndPostModel get() {
    return provide();
  }

  public ProvisionModelFactory(Provider<IntegrationManager> provider) {
    this.managerProvider = provider;
  }

  public ExamAndPostModel provide() {
    return provideInstance(managerProvider);
  }

  /**
   * The only place in this factory that calls new; get and provide both reach it.
   */
  public static ExamAndPostModel provideInstance(
      Provider<IntegrationManager> provider) {
    return new ExamAndPostModel(provider.get());
  }

  public static ProvisionModelFactory create(
      Provider<IntegrationManager> provider) {
    return new ProvisionModelFactory(provider);
  }
}
