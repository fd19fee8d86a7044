/*
 * Wraps AnalysisModule so the view it holds can be requested as a Factory. Calls run get, then
 * provideFromModule, then provideChecked, which ends in a null check.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnalysisContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the AnalysisContract.View2 held by AnalysisModule, the same object on every get.
 */
public final class AnalysisViewFactory implements Factory<AnalysisContract.View2> {
  private final AnalysisModule module;

  public AnalysisViewFactory(AnalysisModule module) {
    this.module = module;
  }

  @Override
  public AnalysisContract.View2 get() {
    return provideFromModule(module);
  }

  public static AnalysisContract.View2 provideFromModule(AnalysisModule module) {
    return provideChecked(module);
  }

  public static AnalysisViewFactory create(AnalysisModule module) {
    return new AnalysisViewFactory(module);
  }

  public static AnalysisContract.View2 provideChecked(AnalysisModule instance) {
    // A module built with a null view passes construction but fails here, on each get, with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
