/*
 * Dagger Factory for InterviewNoteModel: it stores an IntegrationManager provider and returns a
 * new model each time get or newInstance runs.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.interview;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class InterviewNoteModelFactory implements Factory<InterviewNoteModel> {
  private final Provider<IntegrationManager> provider;

  public InterviewNoteModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public InterviewNoteModel get() {  
    return newInstance(provider);
  }

  /**
   * Calling provider.get() here defers resolving the manager until a model is requested.
   */
  public static InterviewNoteModel newInstance(Provider<IntegrationManager> provider) {
    return new InterviewNoteModel(
        provider.get());
  }

  public static InterviewNoteModelFactory create(Provider<IntegrationManager> provider) {
    return new InterviewNoteModelFactory(provider);
  }

  public InterviewNoteModel newInstance() {
    return newInstance(provider);
  }
}
