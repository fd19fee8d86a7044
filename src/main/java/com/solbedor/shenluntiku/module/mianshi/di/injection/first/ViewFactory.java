/*
 * Supplies the LiveCourseContract.View2 stored in ViewModule, routing get() through provideView to
 * provideViewNonNull. The module sets the view only in its constructor, so repeated calls return
 * one instance. A view that was null at construction turns every call into a NullPointerException.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.first;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.livecourse.LiveCourseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<LiveCourseContract.View2> {
  private final ViewModule module;

  public ViewFactory(ViewModule module) {
    this.module = module;
  }

  @Override
  public LiveCourseContract.View2 get() {
    return provideView(module);
  }

  public static LiveCourseContract.View2 provideView(ViewModule module) {

    return provideViewNonNull(module);

  }

  public static ViewFactory create(ViewModule module) {
    return new ViewFactory(module);
  }

  public static LiveCourseContract.View2 provideViewNonNull(ViewModule module) {
    return Preconditions.checkNotNull(
            module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
