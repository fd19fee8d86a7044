/*
 * Lets QuestionModule's view be injected through the Factory interface. get, provideFromModule and
 * provideChecked form one chain that ends in a null check.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.QuestionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the QuestionContract.View2 held by QuestionModule, the same object on every get.
 */
public final class QuestionViewFactory implements Factory<QuestionContract.View2> {
  private final QuestionModule module;

  public QuestionViewFactory(QuestionModule module) {
    this.module = module;
  }

  @Override
  public QuestionContract.View2 get() {
    return provideFromModule(module);
  }

  public static QuestionContract.View2 provideFromModule(QuestionModule module) {
    return provideChecked(module);
  }

  public static QuestionViewFactory create(QuestionModule module) {
    return new QuestionViewFactory(module);
  }

  public static QuestionContract.View2 provideChecked(QuestionModule instance) {
    // QuestionModule accepts a null view at construction, so it is caught here, as a
    // NullPointerException with this message on each get.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
