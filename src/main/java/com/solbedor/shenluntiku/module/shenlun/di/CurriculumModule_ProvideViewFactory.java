/*
 * Returns the view held by a CurriculumModule through get(), provideInstance and proxyProvideView,
 * which calls getView. The factory keeps no copy of the view.
 */
package com.solbedor.shenluntiku.module.shenlun.di;

import com.solbedor.shenluntiku.module.shenlun.mvp.contract.CurriculumContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CurriculumModule_ProvideViewFactory implements Factory<CurriculumContract.View2> {
  private final CurriculumModule module;

  public CurriculumModule_ProvideViewFactory(CurriculumModule module) {
    this.module = module;
  }

  @Override
  public CurriculumContract.View2 get() {
    return provideInstance(module);
  }

  public static CurriculumContract.View2 provideInstance(CurriculumModule module) {
    return proxyProvideView(module);
  }

  public static CurriculumModule_ProvideViewFactory create(CurriculumModule module) {
    return new CurriculumModule_ProvideViewFactory(module);
  }

  /** Proxies {@link CurriculumModule#getView()}. */
  public static CurriculumContract.View2 proxyProvideView(CurriculumModule instance) {
    // A module constructed with a null view makes this throw a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
