/*
 * Dagger Factory that turns an IntegrationManager provider into InterviewCategoryModel instances,
 * constructing a new one on each get or newInstance call.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class InterviewCategoryModelFactory implements Factory<InterviewCategoryModel> {
  private final Provider<IntegrationManager> provider;

  public InterviewCategoryModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public InterviewCategoryModel get() {  
    return newInstance(provider);
  }

  /**
   * The provider is asked for its manager here, not in the constructor, so a null provider shows
   * up as a NullPointerException on the first build.
   */
  public static InterviewCategoryModel newInstance(Provider<IntegrationManager> provider) {
    return new InterviewCategoryModel(
        provider.get());
  }

  public static InterviewCategoryModelFactory create(Provider<IntegrationManager> provider) {
    return new InterviewCategoryModelFactory(provider);
  }

  public InterviewCategoryModel newInstance() {
    return newInstance(provider);
  }
}
