/*
 * Supplies the PostContract.View2 stored in a PostModule through Dagger's Factory interface. Both
 * get() and provideView reach provideViewChecked, which calls module.getView() on every request
 * and throws a NullPointerException when the module holds null.
 */
package com.solbedor.shenluntiku.module.common.di.provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.solbedor.shenluntiku.module.common.mvp.contract.PostContract;

public final class PostViewFactory implements Factory<PostContract.View2> {
  private final PostModule module;

  public PostViewFactory(PostModule module) {
    this.module = module;
  }

  @Override
  public PostContract.View2 get() {
    return provideView(module);
  }

  public static PostContract.View2 provideView(PostModule module) {
    return provideViewChecked(module);
  }

  /**
   * Does not read the view, so a null view only fails on the first get().
   */
  public static PostViewFactory create(PostModule module) {
    return new PostViewFactory(module);
  }

  public static PostContract.View2 provideViewChecked(PostModule module) {
    // Rejects a null result from the module.
    return Preconditions.checkNotNull(
        module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
