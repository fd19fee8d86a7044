/*
 * Factory for the CollectView held by an ExamModule. get, provideView and checkedView all end in
 * the same null-checked read of getPresenter.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.CollectContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExamViewProvider implements Factory<CollectContract.CollectView> {
  private final ExamModule module;

  public ExamViewProvider(ExamModule module) {
    this.module = module;
  }

  @Override
  public CollectContract.CollectView get() {
    return provideView(module);
  }

  public static CollectContract.CollectView provideView(ExamModule instance) {
    return checkedView(instance);
  }

  public static ExamViewProvider create(ExamModule module) {
    return new ExamViewProvider(module);
  }

  /**
   * Reads the module on every call. An ExamModule built with a null view passes construction and
   * fails here with NullPointerException.
   */
  public static CollectContract.CollectView checkedView(ExamModule instance) {
    return Preconditions.checkNotNull(instance.getPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
