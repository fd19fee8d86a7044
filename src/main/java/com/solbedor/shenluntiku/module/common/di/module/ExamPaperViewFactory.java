/*
 * Makes the ExamPaperModule's stored view available through the Factory interface. get and
 * provideFromModule both end in provideChecked, so each route applies the same null check.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.ExamPaperContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the ExamPaperContract.View2 held by ExamPaperModule, and the same view object comes back
 * on every get.
 */
public final class ExamPaperViewFactory implements Factory<ExamPaperContract.View2> {
  private final ExamPaperModule module;

  public ExamPaperViewFactory(ExamPaperModule module) {
    this.module = module;
  }

  @Override
  public ExamPaperContract.View2 get() {
    return provideFromModule(module);
  }

  public static ExamPaperContract.View2 provideFromModule(ExamPaperModule module) {
    return provideChecked(module);
  }

  public static ExamPaperViewFactory create(ExamPaperModule module) {
    return new ExamPaperViewFactory(module);
  }

  public static ExamPaperContract.View2 provideChecked(ExamPaperModule instance) {
    // The module constructor accepts null, so an absent view is reported here, as a
    // NullPointerException with this message, each time get runs.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
