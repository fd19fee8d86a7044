/*
 * Factory for the SubjectListView supplied by a QuestionModule. get, provideView and checkedView
 * all lead to one call of QuestionModule.provideView, and a null result is rejected.
 */
package com.solbedor.shenluntiku.module.main.module;

import com.solbedor.shenluntiku.module.main.mvp.contract.SubjectListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubjectWrongViewModule implements Factory<SubjectListContract.SubjectListView> {
  private final QuestionModule module;

  public SubjectWrongViewModule(QuestionModule module) {
    this.module = module;
  }

  @Override
  public SubjectListContract.SubjectListView get() {
    return provideView(module);
  }

  public static SubjectListContract.SubjectListView provideView(QuestionModule instance) {
    return checkedView(instance);
  }

  public static SubjectWrongViewModule create(QuestionModule module) {
    return new SubjectWrongViewModule(module);
  }

  /**
   * Asks the module again on every get and keeps no result. A null view throws
   * NullPointerException here, on the first request rather than when the factory is created.
   */
  public static SubjectListContract.SubjectListView checkedView(QuestionModule instance) {
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
