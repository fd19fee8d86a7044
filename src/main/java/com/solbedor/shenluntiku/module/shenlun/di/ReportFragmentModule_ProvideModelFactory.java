/*
 * Resolves EmptyContract.Model by obtaining a ReportModel from modelProvider and returning it
 * through ReportFragmentModule.provideModel. get() runs the static provideInstance, which calls
 * proxyProvideModel. create builds the same factory as the constructor. With no cache, each get()
 * calls modelProvider.get() once more.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;
import com.solbedor.shenluntiku.module.shenlun.mvp.model.ReportModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReportFragmentModule_ProvideModelFactory
    implements Factory<EmptyContract.Model> {
  private final ReportFragmentModule module;

  private final Provider<ReportModel> modelProvider;

  public ReportFragmentModule_ProvideModelFactory(
      ReportFragmentModule module, Provider<ReportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EmptyContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static EmptyContract.Model provideInstance(
      ReportFragmentModule module, Provider<ReportModel> modelProvider) {
    return proxyProvideModel(module, modelProvider.get());
  }

  public static ReportFragmentModule_ProvideModelFactory create(
      ReportFragmentModule module, Provider<ReportModel> modelProvider) {
    return new ReportFragmentModule_ProvideModelFactory(module, modelProvider);
  }

  /** Proxies {@link ReportFragmentModule#provideModel(ReportModel)}. */
  public static EmptyContract.Model proxyProvideModel(
      ReportFragmentModule instance, ReportModel model) {
    // Because provideModel returns its argument, this check throws a NullPointerException with the
    // message below only when modelProvider gives null.
    return Preconditions.checkNotNull(
        instance.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
