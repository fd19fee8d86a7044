/*
 * Lets SubjectTypeModule's view be requested through the Factory interface. get and
 * provideFromModule both end in provideChecked, so each applies the same null check.
 */
package com.solbedor.shenluntiku.module.common.di.module;

import com.solbedor.shenluntiku.module.common.mvp.contract.SubjectTypeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SubjectTypeContract.View2 held by SubjectTypeModule, the same object on every get.
 */
public final class SubjectTypeViewFactory implements Factory<SubjectTypeContract.View2> {
  private final SubjectTypeModule module;

  public SubjectTypeViewFactory(SubjectTypeModule module) {
    this.module = module;
  }

  @Override
  public SubjectTypeContract.View2 get() {
    return provideFromModule(module);
  }

  public static SubjectTypeContract.View2 provideFromModule(SubjectTypeModule module) {
    return provideChecked(module);
  }

  public static SubjectTypeViewFactory create(SubjectTypeModule module) {
    return new SubjectTypeViewFactory(module);
  }

  public static SubjectTypeContract.View2 provideChecked(SubjectTypeModule instance) {
    // SubjectTypeModule does not check its view when built, so a null one is reported here, as a
    // NullPointerException with this message on each get.
    return Preconditions.checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
