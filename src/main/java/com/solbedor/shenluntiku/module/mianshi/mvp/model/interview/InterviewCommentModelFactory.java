/*
 * Dagger Factory for InterviewCommentModel: it stores the IntegrationManager provider and creates
 * a separate model each time get or newInstance is called.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class InterviewCommentModelFactory implements Factory<InterviewCommentModel> {
  private final Provider<IntegrationManager> provider;

  public InterviewCommentModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public InterviewCommentModel get() {  
    return newInstance(provider);
  }

  /**
   * The model is built with whatever manager the provider returns at this moment; nothing is kept
   * between calls.
   */
  public static InterviewCommentModel newInstance(Provider<IntegrationManager> provider) {
    return new InterviewCommentModel(
        provider.get());
  }

  public static InterviewCommentModelFactory create(Provider<IntegrationManager> provider) {
    return new InterviewCommentModelFactory(provider);
  }

  /**
   * Instance form of the static builder that reuses the stored provider, so it gives the same kind
   * of result as get().
   */
  public InterviewCommentModel newInstance() {
    return newInstance(provider);
  }
}
