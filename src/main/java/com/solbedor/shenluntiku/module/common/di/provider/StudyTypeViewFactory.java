/*
 * Supplies the StudyTypeContract.View2 stored in a StudyTypeModule through Dagger's Factory
 * interface. Both get() and provideView lead to provideViewChecked, which reads module.getView()
 * on each call and throws a NullPointerException if it is null.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.StudyTypeContract;

public final class StudyTypeViewFactory implements Factory<StudyTypeContract.View2> {
  private final StudyTypeModule module;

  public StudyTypeViewFactory(StudyTypeModule module) {
    this.module = module;
  }

  @Override
  public StudyTypeContract.View2 get() {
    return provideView(module);
  }

  /**
   * Static path that needs no factory instance and adds nothing to provideViewChecked.
   */
  public static StudyTypeContract.View2 provideView(StudyTypeModule module) {
    return provideViewChecked(module);
  }

  public static StudyTypeViewFactory create(StudyTypeModule module) {
    return new StudyTypeViewFactory(module);
  }

  public static StudyTypeContract.View2 provideViewChecked(StudyTypeModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
