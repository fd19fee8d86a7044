/*
 * Returns the CorrectSubjectContract view from an EighthModule: get() calls provideInstance, which
 * calls proxyProvideCorrectView, which reads the module's getView. The factory stores only the
 * module reference.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CorrectSubjectContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EighthModule_ProvideViewFactory implements Factory<CorrectSubjectContract.View2> {
  private final EighthModule module;

  public EighthModule_ProvideViewFactory(EighthModule module) {
    this.module = module;
  }

  @Override
  public CorrectSubjectContract.View2 get() {
    return provideInstance(module);
  }

  public static CorrectSubjectContract.View2 provideInstance(EighthModule module) {
    return proxyProvideCorrectView(module);
  }

  public static EighthModule_ProvideViewFactory create(EighthModule module) {
    return new EighthModule_ProvideViewFactory(module);
  }

  /** Proxies {@link EighthModule#getView()}. */
  public static CorrectSubjectContract.View2 proxyProvideCorrectView(EighthModule instance) {
    // If getView returns null, this throws a NullPointerException with the message below rather
    // than passing null on. The static entry point is named proxyProvideCorrectView even though it
    // reads getView.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
