/*
 * Supplies the InterviewSubjectContract.View2 obtained from AdapterModule.getAdapter() and
 * null-checks it before returning. get() and provideView both end in provideViewChecked.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewSubjectContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the InterviewSubjectContract.View2, asking the module again on every get().
 */
public final class InterviewViewFactory implements Factory<InterviewSubjectContract.View2> {
  private final AdapterModule module;

  public InterviewViewFactory(AdapterModule module) {
    this.module = module;
  }

  @Override
  public InterviewSubjectContract.View2 get() {
    return provideView(this.module);
  }

  public static InterviewSubjectContract.View2 provideView(AdapterModule module) {
    return provideViewChecked(module);
  }

  public static InterviewViewFactory create(AdapterModule module) {
    return new InterviewViewFactory(module);
  }

  public static InterviewSubjectContract.View2 provideViewChecked(AdapterModule module) {
    // A null from getAdapter throws NullPointerException carrying this message, so no null View2
    // is handed out.
    return Preconditions.checkNotNull(module.getAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
