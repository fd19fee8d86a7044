/*
 * Factory for the CollectTypeView kept by a SubjectHistoryModule. get, provideView and checkedView
 * all end in the same null-checked read of getView.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectTypeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectHistoryViewProvider implements Factory<CollectTypeContract.CollectTypeView> {
  private final SubjectHistoryModule module;

  public SubjectHistoryViewProvider(SubjectHistoryModule module) {
    this.module = module;
  }

  @Override
  public CollectTypeContract.CollectTypeView get() {
    return provideView(module);
  }

  public static CollectTypeContract.CollectTypeView provideView(SubjectHistoryModule instance) {
    return checkedView(instance);
  }

  public static SubjectHistoryViewProvider create(SubjectHistoryModule module) {
    return new SubjectHistoryViewProvider(module);
  }

  /**
   * The module is read on every call. A module constructed with a null view is accepted at
   * construction and fails here with NullPointerException on the first request.
   */
  public static CollectTypeContract.CollectTypeView checkedView(SubjectHistoryModule instance) {
    return Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
