/*
 * Supplies the InterviewCommentContract.View2 that ModelModule keeps in its field named model;
 * get() runs provideView, which delegates to provideViewNonNull and reads getModel(). That field
 * is assigned only in the constructor, so each call returns the same view. If the field is null,
 * each call throws NullPointerException.
 */
package com.solbedor.shenluntiku.module.mianshi.di.injection.second;

import com.solbedor.shenluntiku.module.mianshi.mvp.contract.interview.InterviewCommentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModelViewFactory implements Factory<InterviewCommentContract.View2> {
  private final ModelModule module;

  public ModelViewFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public InterviewCommentContract.View2 get() {
    return provideView(module);
  }

  public static InterviewCommentContract.View2 provideView(ModelModule module) {

    return provideViewNonNull(module);

  }

  public static ModelViewFactory create(ModelModule module) {
    return new ModelViewFactory(module);
  }

  public static InterviewCommentContract.View2 provideViewNonNull(ModelModule module) {
    return Preconditions.checkNotNull(
            module.getModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
