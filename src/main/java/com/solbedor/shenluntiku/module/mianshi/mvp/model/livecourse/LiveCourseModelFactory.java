/*
 * Dagger Factory that builds LiveCourseModel objects from a stored IntegrationManager provider,
 * one new model for each get or newInstance call.
 */
package com.solbedor.shenluntiku.module.mianshi.mvp.model.livecourse;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.garrevex.man.integration.IntegrationManager;

public final class LiveCourseModelFactory implements Factory<LiveCourseModel> {
  private final Provider<IntegrationManager> provider;

  public LiveCourseModelFactory(Provider<IntegrationManager> provider) {  
    this.provider = provider;
  }

  @Override
  public LiveCourseModel get() {  
    return newInstance(provider);
  }

  /**
   * The provider is asked for its manager at each build, so any failure in the provider shows up
   * here.
   */
  public static LiveCourseModel newInstance(Provider<IntegrationManager> provider) {
    return new LiveCourseModel(
        provider.get());
  }

  public static LiveCourseModelFactory create(Provider<IntegrationManager> provider) {
    return new LiveCourseModelFactory(provider);
  }

  public LiveCourseModel newInstance() {
    return newInstance(provider);
  }
}
