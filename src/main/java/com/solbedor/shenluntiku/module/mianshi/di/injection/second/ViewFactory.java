/*
 * Supplies the InterviewBankContract.View2 held by this package's ViewModule, routing get()
 * through provideView to provideViewNonNull. The view is assigned only in the module's
 * constructor, so each call returns the same instance. A null view makes every call throw
 * NullPointerException.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewBankContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<InterviewBankContract.View2> {
  private final ViewModule module;

  public ViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public InterviewBankContract.View2 get() {
    return provideView(module);
  }

  public static InterviewBankContract.View2 provideView(ViewModule module) {

    return provideViewNonNull(module);

  }

  public static ViewFactory create(ViewModule module) {
    return new ViewFactory(module);
  }

  public static InterviewBankContract.View2 provideViewNonNull(ViewModule module) {
    return Preconditions.checkNotNull(module.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
