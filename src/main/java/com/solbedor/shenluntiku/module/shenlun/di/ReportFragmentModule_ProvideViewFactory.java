/*
 * Returns the EmptyContract view held by a ReportFragmentModule: get() calls provideInstance,
 * which calls proxyProvideView, which reads getView. Only the module reference is stored here.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.EmptyContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportFragmentModule_ProvideViewFactory implements Factory<EmptyContract.View2> {
  private final ReportFragmentModule module;

  public ReportFragmentModule_ProvideViewFactory(ReportFragmentModule module) {
    this.module = module;
  }

  @Override
  public EmptyContract.View2 get() {
    return provideInstance(module);
  }

  public static EmptyContract.View2 provideInstance(ReportFragmentModule module) {
    return proxyProvideView(module);
  }

  public static ReportFragmentModule_ProvideViewFactory create(ReportFragmentModule module) {
    return new ReportFragmentModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ReportFragmentModule#getView()}. */
  public static EmptyContract.View2 proxyProvideView(ReportFragmentModule instance) {
    // A null view from the module throws a NullPointerException with the message below instead of
    // being handed on.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
