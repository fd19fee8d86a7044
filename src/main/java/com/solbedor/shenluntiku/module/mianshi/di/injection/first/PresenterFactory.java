/*
 * Supplies LiveCourseContract.Model. Each get() fetches a LiveCourseModel from modelProvider and
 * passes it through ViewModule.bindModel, which returns the same object typed as the contract
 * interface. A null from the provider or the binding ends in a NullPointerException from
 * Preconditions.checkNotNull, so callers never receive null.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.first;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse.LiveCourseContract;
import com.solbedor.shenluntiku.module.mianshi.mvp.model.livecourse.LiveCourseModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<LiveCourseContract.Model> {
  private final ViewModule module;

  private final Provider<LiveCourseModel> modelProvider;

  public PresenterFactory(ViewModule module,
                          Provider<LiveCourseModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveCourseContract.Model get() {
    return provideModel(module, modelProvider);
  }

  public static LiveCourseContract.Model provideModel(ViewModule module,
                                                      Provider<LiveCourseModel> modelProvider) {
    // Delegates to the LiveCourseModel overload, so the null check is written once.
    // modelProvider.get() is called anew every time get() runs, and nothing is cached here.
    return provideModel(module, modelProvider.get());
  }

  public static PresenterFactory create(ViewModule module,
                                        Provider<LiveCourseModel> modelProvider) {
    return new PresenterFactory(module, modelProvider);
  }

  /**
   * This must stay in this package, since ViewModule.bindModel is package-private.
   */
  public static LiveCourseContract.Model provideModel(ViewModule module, LiveCourseModel model) {
    return Preconditions.checkNotNull(
            module.bindModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }



}
