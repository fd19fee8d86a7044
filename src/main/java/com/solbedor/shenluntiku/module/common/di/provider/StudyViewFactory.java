/*
 * Supplies the StudyContract.View2 held by a StudyModule through Dagger's Factory interface. Both
 * get() and provideView end in provideViewChecked, which calls module.getView() anew on each
 * request and throws a NullPointerException when the module holds null.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.StudyContract;

public final class StudyViewFactory implements Factory<StudyContract.View2> {
  private final StudyModule module;

  public StudyViewFactory(StudyModule module) {
    this.module = module;
  }

  @Override
  public StudyContract.View2 get() {
    return provideView(module);
  }

  public static StudyContract.View2 provideView(StudyModule module) {
    return provideViewChecked(module);
  }

  /**
   * Only wraps the module, so a null view fails at the first get().
   */
  public static StudyViewFactory create(StudyModule module) {
    return new StudyViewFactory(module);
  }

  public static StudyContract.View2 provideViewChecked(StudyModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
