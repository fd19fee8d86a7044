/*
 * Supplies AnswerEvaluateContract.View2 by asking PageModule for its view on each get and refusing
 * a null result.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.provider.PageModule;
import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerEvaluateContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageViewFactory implements Factory<AnswerEvaluateContract.View2> {
  /**
   * The only source of the view. The factory holds no view of its own, so every get calls
   * PageModule.provideView again.
   */
  private final PageModule module;

  public PageViewFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public AnswerEvaluateContract.View2 get() {
    return provideFromModule(module);
  }

  public static AnswerEvaluateContract.View2 provideFromModule(PageModule module) {
    return provideChecked(module);
  }

  public static PageViewFactory create(PageModule module) {
    return new PageViewFactory(module);
  }

  public static AnswerEvaluateContract.View2 provideChecked(PageModule instance) {
    // A null from PageModule.provideView becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
