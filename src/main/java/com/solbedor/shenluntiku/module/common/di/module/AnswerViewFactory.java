/*
 * Exposes the AnswerContract.View2 stored in AnswerModule as a Factory. Each get returns that same
 * stored view after a null check.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.AnswerContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnswerViewFactory implements Factory<AnswerContract.View2> {
  private final AnswerModule module;

  public AnswerViewFactory(AnswerModule module) {
    this.module = module;
  }

  @Override
  public AnswerContract.View2 get() {
    return provideFromModule(module);
  }

  public static AnswerContract.View2 provideFromModule(AnswerModule module) {
    return provideChecked(module);
  }

  public static AnswerViewFactory create(AnswerModule module) {
    return new AnswerViewFactory(module);
  }

  public static AnswerContract.View2 provideChecked(AnswerModule instance) {
    // A null view given to the AnswerModule constructor is caught here, as a NullPointerException
    // with this message on every get.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
